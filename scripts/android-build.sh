#!/usr/bin/env bash
# What the Android build tools would do, with Debian's aapt and gcc, called by the pom before compiling:
# unpacks the aars, makes R for the app and every library, the resource APK that Robolectric reads,
# and the JNI library Player.  Arguments: target dir, framework-res.apk, JDK home.
set -euo pipefail
target=$1 framework=$2 jdk=$3
aars=$target/aars lib=$target/aar-unpacked gen=$target/generated-sources/r

rm -rf "$lib" "$gen"
mkdir -p "$lib" "$gen" "$target/classes" "$target/jni"

# Classes of every aar go where the compilers and tests find them; their resources are rewritten
# where aapt v1 can't read what aapt2 accepts.
resdirs=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$lib/$name"
  for jar in "$lib/$name"/classes.jar "$lib/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$lib/$name/res" ]; then
    find "$lib/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g' {} +
    find "$lib/$name/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/$name/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  # Dependents before their dependencies, so that the first -S wins as it should.
  case $name in
    material-*) resdirs=(-S "$lib/$name/res" "${resdirs[@]}") ;;
    *) [ -d "$lib/$name/res" ] && resdirs+=(-S "$lib/$name/res") ;;
  esac
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -I "$framework" --min-sdk-version 21 --target-sdk-version 32 \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalvenor.makeyourpettalk
EOF

gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" stubs/player/Player.c -o "$target/jni/libPlayer.so" -lm
