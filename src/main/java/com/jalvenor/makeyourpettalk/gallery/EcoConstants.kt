/*
 * Defines the string constants used across the app: subscription identifiers, event parameter
 * keys, and the analytics event names passed to AdsHelper.postEvent and postEventWithParameters.
 * Each value is sent or stored exactly as written, so changing one changes the name that analytics
 * or preferences receive.
 */
package com.jalvenor.makeyourpettalk.gallery

const val ONE_MO = "1mo"
const val YEAR_TRIAL = "12motrial"

/**
 * AdsHelper uses KEY_SOURCE as the parameter key for the full-screen content source.
 */
const val KEY_SOURCE = "source"
const val KEY_OFFER_PLACE = "offer_place"
const val KEY_LOCK_ELEMENT = "lockElement"
const val KEY_BUTTON = "button"
const val KEY_CROSS = "cross"

//events
const val EVENT_MAIN_SCREEN = "Main.screen"
/**
 * Event names are case-sensitive, so a value must not be altered without also changing how the
 * events are reported.
 */
const val EVENT_INITIALIZATION = "InitBalance"

const val EVENT_OPENING_GALLERY = "Opening.gallery"
const val EVENT_OPENING_CAMERA = "Opening.camera"

const val EVENT_SAVING_DEFAULT_ANIMAL_SOUND = "Saving.default_animal_sound"
const val EVENT_SAVING_RECORD_VOICE = "Saving.record_voice"
const val EVENT_SAVING_GALLERY = "Saving.gallery"
const val EVENT_SAVING_SOCIAL = "saving.social"
const val EVENT_SAVING_EXPORT_PROJECT = "Saving.export_project"

const val EVENT_PRIVACY_POLICY = "Privacy.policy"
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_CONTEST = "competition.banner"

//screens
const val EVENT_SCREEN_GRID = "screen_grid"
const val EVENT_SCREEN_STICKERS = "screen.sticker"
const val EVENT_SCREEN_VOICE = "screen.voice"

//ads
const val EVENT_ADS_CROSS = "ads.cross"
/**
 * These two events are logged by AdsHelper's full-screen appear and disappear callbacks, together
 * with the source and place parameters.
 */
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
const val EVENT_ADS_SHOW = "ads.show"
const val EVENT_ADS_REMOVE_CROSS = "ads.remove.cross"
const val EVENT_ADS_CLOSE = "ads.close"

//Purchase
const val EVENT_CALLING_PURCHASE = "IAP.buy"
/**
 * Together these four events describe a single purchase attempt: its start, and then its success,
 * error or cancellation.
 */
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
//Premium features
const val EVENT_REPRODUCTION = "reproduction"
const val EVENT_PREMIUM = "premium"
const val EVENT_ADD_STICKER = "add.sticker"
const val EVENT_BLOCKED = "blocked"
const val EVENT_ADD_MONTH = "add.month"
const val EVENT_SHOW_SETTINGS = "show.settings"
