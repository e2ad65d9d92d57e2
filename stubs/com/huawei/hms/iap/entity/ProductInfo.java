// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account, unless a test's own call signs one in (IapClient.signIn).
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;
    private final String productName;
    private final String price;
    private final String subSpecialPrice;

    public ProductInfo(String productId, String productName, String price, String subSpecialPrice) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.subSpecialPrice = subSpecialPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSubSpecialPrice() {
        return subSpecialPrice;
    }
}
