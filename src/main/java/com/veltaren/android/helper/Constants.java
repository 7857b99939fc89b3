/*
 * Holds the app's shared constant values: stored-value keys, notification and deeplink parameter
 * names, API field lists, analytics event names, activity codes and a few URLs. Almost every
 * member is a static final String, int, long or boolean with a constant initializer, and javac
 * copies such values into each class that reads them, so a caller sees a changed value only after
 * it is recompiled. The other members, GA_EVENTS_MAP, UTM_CONSTANTS_ARRAY and the seven
 * BasicNameValuePair fields, are objects built once when the class is initialized. The static
 * block fills GA_EVENTS_MAP from the ANALYTICS_ event strings declared above it, grouping them
 * under five category names.
 */
package com.veltaren.android.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Constants class for all Udemy app constants <br/>
 */
public class Constants {

    /**
     * Because this is a compile-time constant boolean, javac may leave out the body of an if
     * statement on it whose condition is false, so changing it can change which branch exists in
     * compiled callers, not only which one runs.
     */
    public static final boolean PRODUCTION = true;

    public static final String UDEMY_NAME = "Udemy";

    public static final String IAB_PUBLIC_KEY = "YOUR_IAB_PUBLIC_KEY";

    public static final String DB_NAME = "com.veltaren.android.sa.everydayMindMastery.dao.udemy_db.sqlite3";

    public static final String DB_UPGRADE_OFFLINE_READY_COURSE_IDS = "com.veltaren.android.sa.everydayMindMastery.offline_ready";

    public static final String GOOGLE_MARKET_URL = "market://details?id=com.veltaren.android";

    /**
     * Same host and path as the next constant; the only difference between the two is http versus
     * https.
     */
    public static final String UDEMY_URL = "http://www.veltaren.com/";

    public static final String UDEMY_PROD_URL = "https://www.veltaren.com/";

    /**
     * Ends with an empty courseId query value, so a course id appended to this string completes
     * the URI; BASE_APP_URI_SPLASH below has the same scheme and host but no deeplink path or
     * query.
     */
    public static final String BASE_APP_URI = "android-app://com.veltaren.android/https/www.veltaren.com/deeplink?courseId=";

    public static final String BASE_APP_URI_SPLASH = "android-app://com.veltaren.android/https/www.veltaren.com";

    public static final String ID_KEY = "_id";

    public static final String TEXT_KEY = "text";

    public final static String LEANPLUM_APP_ID = "YOUR_LEANPLUM_APP_ID";

    public final static String LEANPLUM_APP_PROD_KEY = "YOUR_LEANPLUM_PROD_KEY";
    public final static String LEANPLUM_APP_DEV_KEY = "YOUR_LEANPLUM_DEV_KEY";

    /** SPLASH SCREEN Time Out **/
    public static final int SPLASH_SCREEN_TIME_OUT = 1600;

    /**
     * Smaller than SPLASH_SCREEN_TIME_OUT by 1000, in whatever unit that constant uses.
     */
    public static final int SPLASH_SCREEN_TIME_OUT_DEEPLINK = 600;

    /** ADD NAME CHARACTERS LIMIT **/
    public static final int MINNAMECHARS = 4;

    /** FILTER CHARACTER BREAK **/
    public static final int FILTERLENGTH = 48;

    /**
     * Page sizes for the two course lists are separate values, so changing one leaves the other
     * alone.
     */
    public static final int MY_COURSES_PAGE_LIMIT = 6;

    public static final int MY_ARCHIVED_COURSES_PAGE_LIMIT = 2;

    /** PASSWORD CHARACTERS LIMIT **/
    public static final int MINPSWDCHARS = 6;

    public static final long DOUBLE_CLICK_TIME_DELTA = 600L;

    /**
     * The NOTIFICATION_ strings are lookup keys whose values must match the keys in the incoming
     * data exactly, including case; renaming a constant is harmless, but changing its value
     * changes what is looked up.
     */
    public static final String NOTIFICATION_REDIRECT_URL = "redirect_url";

    public static final String NOTIFICATION_MESSAGE = "notification_message";

    public static final String NOTIFICATION_GROUP_NAME = "UDEMY_NOTIFICATIONS";

    public static final String NOTIFICATION_OPEN_COURSE_ID = "openCourseId";
    
    public static final String NOTIFICATION_OPEN_CATEGORY_ID = "openCategoryId";

    public static final String NOTIFICATION_OPEN_CATEGORY_TITLE = "openCategoryTitle";

    public static final String NOTIFICATION_OPEN_SEARCH_KEY = "openSearch";

    public static final String NOTIFICATION_SEARCH_QUERY = "searchQuery";

    public static final String NOTIFICATION_OPEN_DISCOVER_INDEX = "open_index";

    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY = "needsLoggedInUser";

    public static final String NOTIFICATION_NEEDS_LOGGED_IN_USER_MESSAGE_KEY = "needsLoggedInUserReason";

    public static final String NOTIFICATION_USER_IMAGE = "userImage";

    public static final String NOTIFICATION_USER_TITLE = "userTitle";

    public static final String NOTIFICATION_USER_EMAIL = "userEmail";

    public static final String NOTIFICATION_UFB_ORGANIZATION_NAME = "organizationName";

    public static final String NOTIFICATION_UFB_DOMAIN_NAME = "ufbDomain";

    public static final String NOTIFICATION_OPEN_MINI_APP_BANNER = "openInstallMainAppBanner";

    public static final String NOTIFICATION_REDIRECT_MAIN_APP = "redirect_main_app";

    public static final String NOTIFICATION_DEEPLINK_URL = "p_dl";

    public static final String NOTIFICATION_MINI_APP_MESSAGE = "mini_app_notification_message";

    public static final String NOTIFICATION_OPEN_MINI_ANNOUNCEMENTS = "openAnnouncements";

    public static final String NOTIFICATION_OPEN_MINI_DISCUSSIONS = "openCourseDiscussion";

    public static final String NOTIFICATION_OPEN_MINI_LAST_LECTURE = "openLastLecture";

    public static final String NOTIFICATION_IMAGE_URL = "img_url";

    /**
     * A separate key from NOTIFICATION_OPEN_COURSE_ID ("openCourseId"); the two values differ and
     * are read as two different entries.
     */
    public static final String NOTIFICATION_COURSE_ID = "courseId";

    public static final String NOTIFICATION_DISCOVER_UNIT_ID = "discoverUnitId";

    public static final String IS_NOTIFICATION = "is_notification";

    /**
     * Every DL_ value starts with "deeplink_", which keeps these keys apart from the NOTIFICATION_
     * keys above even where the meaning matches, for example "deeplink_course_id" against
     * "courseId".
     */
    public static final String DL_COURSE_ID_PARAMETER = "deeplink_course_id";

    public static final String DL_URL = "deeplink_url";

    public static final String DL_USER_IMAGE = "deeplink_user_image";

    public static final String DL_USER_TITLE = "deeplink_user_title";

    public static final String DL_USER_EMAIL = "deeplink_user_email";

    public static final String DL_SEARCH_QUERY_PARAMETER = "deeplink_search_query";

    public static final String DL_CATEGORY_ID_PARAMETER = "deeplink_category_id";

    public static final String DL_CATEGORY_TITLE_PARAMETER = "deeplink_category_title";

    public static final String DL_ANNOUNCEMENT_ID = "deeplink_announcement_id";

    public static final String DL_DISCUSSION_ID = "deeplink_discussion_id";

    public static final String DL_LECTURE_ID = "deeplink_lecture_id";

    public static final String DL_UFB_ORG_NAME = "deeplink_ufb_org_name";

    public static final String DL_UFB_DOMAIN_NAME = "deeplink_ufb_domain_name";

    public static final String DL_MINI_BANNER = "deeplink_mini_banner";

    public static final String DL_MINI_LAST_LECTURE = "deeplink_mini_last_lecture";

    public static final String DL_MINI_ANNOUNCEMENT_TAB = "deeplink_mini_announcement_tab";

    public static final String DL_MINI_DISCUSSION_TAB = "deeplink_mini_discussion_tab";

    public static final String DL_NEEDS_LOGGED_IN_USER = "deeplink_needs_logged_in_user";

    public static final String DL_NEEDS_LOGGED_IN_USER_MESSAGE = "deeplink_needs_logged_in_user_message";

    public static final String DL_DISCOVER_UNIT_ID = "deeplink_discover_unit_id";

    // Notification ID
    public static final int NOTIFICATION_ID = 7021983;

    // Notification ID for download only
    public static final int DOWNLOAD_NOTIFICATION_ID = 7021984;

    /**
     * DOWNLOAD_NOTIFICATION_ID above is NOTIFICATION_ID plus one. Android's NotificationManager
     * replaces a showing notification when another is posted with the same id (and tag), so
     * keeping the two ids distinct lets a download notification and a general one appear side by
     * side.
     */
    public static final int DOWNLOAD_NOTIFICATION_INTERVAL = 1;

    /**
     * This key and the similar dotted keys below share one long prefix. A stored value is found
     * only by the exact string it was saved under, so changing any of these values makes data
     * saved under the old string unreachable through the new one.
     */
    public static final String DEVICE_TOKEN_KEY = "com.veltaren.android.sa.everydayMindMastery.device_token";

    // User variables keys
    public static final String VISITOR_TOKEN_KEY = "com.veltaren.android.sa.everydayMindMastery.visitor";

    public static final String VISIT_TOKEN_KEY = "com.veltaren.android.sa.everydayMindMastery.visit";

    public static final String VISIT_REFRESH_TOKEN_KEY = "com.veltaren.android.sa.everydayMindMastery.visit_refresh_timer";

    /**
     * The value is the name under which a token is stored, not a token itself.
     */
    public static final String BEARER_TOKEN = "com.veltaren.android.sa.everydayMindMastery.user.bearer_token";

    public static final String LOGGED_IN_USER_ID = "com.veltaren.android.sa.everydayMindMastery.user.id";
    
    public static final String LOGGED_IN_USER_CAN_BUY_COURSES = "com.veltaren.android.sa.everydayMindMastery.can_buy_courses";

    public static final String USER_COUNTRY_KEY = "com.veltaren.android.sa.everydayMindMastery.country";

    // Lecture variables
    public static final String LECTURE_ORIENTATION = "com.veltaren.android.sa.everydayMindMastery.user.lecture_orientation";

    /**
     * Field lists are comma-separated names with no spaces. The _20 variants use snake_case names
     * where the unsuffixed ones use camelCase: here "jobTitle" and "images" become "job_title" and
     * "image_100x100".
     */
    public static final String USER_MINIMAL_FIELDS = "title,jobTitle,images";

    public static final String USER_MINIMAL_FIELDS_20 = "title,job_title,image_100x100";

    /**
     * Equals USER_MINIMAL_FIELDS with ",description" appended.
     */
    public static final String USER_EXTENDED_FIELDS = "title,jobTitle,images,description";

    public static final String COURSE_OWNED_FIELDS = "title,headline,url,sortOrder,progress,hasCertificate,numLectures,visibleInstructors,images,favoriteTime";

    /**
     * Differs from COURSE_OWNED_FIELDS beyond naming style. Both lists have ten names, but this
     * one has completion_ratio where the other has progress, image_480x270 for images and
     * archive_time in place of sortOrder.
     */
    public static final String COURSE_OWNED_FIELDS_20 = "title,headline,url,completion_ratio,has_certificate,num_lectures,visible_instructors,image_480x270,favorite_time,archive_time";

    public static final String LECTURE_MINIMAL_FIELDS = "title,assetType,lectureIndex,contextInfo,courseId,url,isFree,chapterIndex,sortOrder,hasCaption";

    public static final String ASSET_FIELDS = "@default,-streamUrl,-viewHTML,-description,-contextInfo,-remainingProcessingTime,-status";

    public static final String ASSET_PROMO_VIDEO_FIELDS = "@default,-streamUrl,-viewHTML,-thumbnailUrl,-description,-contextInfo,-data,-remainingProcessingTime,-status";

    /**
     * 60 minutes × 60 seconds × 1000 ms = 3,600,000 ms, one hour.
     */
    public static final long ASSET_REFRESH_IN_MILLIS = 3600000L;

    public static final String COURSE_DISCOVER_FIELDS = "title,headline,description,url,hasCertificate,numLectures,numSubscribers,contentInfo,numOfReviews,avgRating,price,isPaid,faq,whatYouWillLearnData,requirementsData,whoShouldAttendData,isGoogleInAppPurchaseEnabled,googleInAppPurchasePriceText,originalPriceText,visibleInstructors,images,promoAsset,isUserSubscribed";

    public static final String COURSE_DASHBOARD_FIELDS = "description,curriculum";

    /**
     * Unlike the other field lists, this snake_case list names "id" explicitly.
     */
    public static final String FEEDBACK_RESULT_FIELDS_20 = "id,score,comment,num_completed_lectures";

    public static final String COMPLETED = "completed";

    /**
     * The LP_ANALYTICS_ values are display-style strings with spaces and capitals, used exactly as
     * written as parameter or event names.
     */
    public static final String LP_ANALYTICS_EVENT_PARAM_COURSE_ID = "Course Id";

    public static final String LP_ANALYTICS_EVENT_PARAM_CATEGORY_ID = "Category Id";

    public static final String LP_ANALYTICS_EVENT_PARAM_INSTRUCTOR_ID = "Instructor Id";

    public static final String LP_ANALYTICS_EVENT_PARAM_LECTURE_ID = "Lecture Id";

    public static final String LP_ANALYTICS_EVENT_PARAM_UNIT_ID = "Unit Id";

    public static final String LP_ANALYTICS_EVENT_PARAM_SEARCH = "Search";

    /**
     * Serves as the name in all seven BasicNameValuePair fields further down, so changing it
     * renames the parameter in every one of them.
     */
    public static final String LP_ANALYTICS_EVENT_CATEGORY = "Event Category";

    public static final String LP_ANALYTICS_PREVIOUS_LECTURE = "Previous Lecture";

    public static final String LP_ANALYTICS_NEXT_LECTURE = "Next Lecture";

    public static final String LP_ANALYTICS_CLICKED_ON_BACK_BUTTON = "Clicked on Back Button";

    public static final String LP_ANALYTICS_CLICKED_ON_WHY = "Clicked on why";

    public static final String LP_ANALYTICS_CLICKED_ADD_TO_WISHLIST = "Clicked on Add to Wishlist";

    public static final String LP_ANALYTICS_USER_LOGGED_IN = "User Logged In";

    public static final String LP_ANALYTICS_VIEWED_ABOUT = "Viewed About";

    public static final String LP_ANALYTICS_PREVIEWED_LECTURES = "Previewed Lectures";

    public static final String LP_ANALYTICS_VIEWED_INSTRUCTOR = "Viewed Instructor";

    public static final String LP_ANALYTICS_CLICKED_ON_FORGOT_PASSWORD = "Clicked on Forgot Password";

    /**
     * The ANALYTICS_ strings are event names used as written. GA_EVENTS_MAP groups many of them by
     * referring to these constants, so a value changed here is carried into the map.
     */
    public static final String ANALYTICS_SHARE_COURSE = "Share course";

    public static final String ANALYTICS_OPEN_APPLICATION = "Open application";

    public static final String ANALYTICS_VIEW_COURSE_DASHBOARD = "View course dashboard";

    public static final String ANALYTICS_VIEW_LECTURE_PAGE = "View lecture page";

    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN = "Write new discussion (Lecture)(Open)";

    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE = "View discussion detail (Course)";

    public static final String ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD = "Lecture started to download";

    public static final String ANALYTICS_UPDATE_DISCUSSION_POSTED = "Update discussion (Posted)";

    public static final String ANALYTICS_LECTURE_DOWNLOADED = "Lecture downloaded";

    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_COURSE = "Send Discussion Reply (Course)";

    public static final String ANALYTICS_LECTURE_MARKED_AS_COMPLETE = "Lecture marked as complete";

    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE = "Send Discussion Reply (Lecture)";

    /**
     * Neither this event nor ANALYTICS_ADD_REVIEW appears in any list of GA_EVENTS_MAP.
     */
    public static final String ANALYTICS_VIEW_PURCHASE_REVIEW = "View purchase review screen";

    public static final String ANALYTICS_ADD_REVIEW = "Add review";

    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE = "View discussion detail (Lecture)";

    public static final String ANALYTICS_LECTURE_CLOSE_CAPTION = "Lecture Video Close Caption Click";

    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN = "Write new discussion (Course)(Open)";

    public static final String ANALYTICS_INSTALL = "Install";

    public static final String ANALYTICS_LOGIN = "Login";

    public static final String ANALYTICS_SIGNUP = "Signup";

    public static final String ANALYTICS_VIEW_SETTINGS_PAGE = "View settings page";

    public static final String ANALYTICS_LECTURE_COMPLETED = "Lecture completed";

    public static final String ANALYTICS_VIEW_CATEGORY = "View category page";

    public static final String ANALYTICS_SUPPORT_CLICKED = "Support button clicked";

    public static final String ANALYTICS_LECTURE_FAST_FORWARD = "Lecture Video Fast Forward Click";

    public static final String ANALYTICS_CLICK_TAKE_BUTTON = "Click take button";

    public static final String ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON = "Click continue lecture button";

    public static final String ANALYTICS_LECTURE_FAST_REVERSE = "Lecture Video Fast Reverse Click";

    public static final String ANALYTICS_UFB_SSO_LOGIN = "Sso Login";
    
    public static final String ANALYTICS_TAKE_COURSE = "Take course";

    public static final String ANALYTICS_CLICK_CHECKOUT_BUTTON = "Click checkout button";

    public static final String ANALYTICS_CHECKOUT_NOT_SUCCESSFUL = "Checkout response not successful";

    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED = "Write new discussion (Lecture)(Posted)";

    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED = "Write new discussion (Course)(Posted)";

    public static final String ANALYTICS_LECTURE_PLAY = "Lecture Video Play";

    public static final String ANALYTICS_LECTURE_PAUSE = "Lecture Video Pause";

    public static final String ANALYTICS_CLICK_ADD_TO_WISHLIST_WEB_EXCLUSIVE = "Web exclusive add to wishlist clicked";

    public static final String ANALYTICS_CLICK_MORE_COURSE_ITEM = "Click more course button";

    public static final String ANALYTICS_LECTURE_SEEK = "Lecture Video Seek";

    public static final String ANALYTICS_LECTURE_CHROMECAST = "Lecture Video Chromecast Click";

    public static final String ANALYTICS_VIEW_WISHLIST = "View wishlist page";

    public static final String ANALYTICS_VIEW_COURSE_CARD_CURRICULUM = "View course card curriculum tab";

    public static final String ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB = "View course card review tab";

    public static final String ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO = "View course card watch promo";

    public static final String ANALYTICS_VIEW_COURSE_CARD = "View course card";

    /**
     * Like ANALYTICS_VIEW_ON_SALE, ANALYTICS_VIEW_SEE_MORE, ANALYTICS_VIEW_SIMILAR_COURSES and
     * ANALYTICS_CLICK_ADD_TO_WISHLIST_WEB_EXCLUSIVE, this event is in no list of GA_EVENTS_MAP, so
     * searching the map's lists for it finds no category.
     */
    public static final String ANALYTICS_VIEW_COURSE_CARD_FREE_LECTURE = "View course card free lecture view";

    public static final String ANALYTICS_VIEW_FEATURED = "View featured page";

    public static final String ANALYTICS_VIEW_ON_SALE = "View on sale page";

    public static final String ANALYTICS_VIEW_NEW_NOTEWORTHY = "View new and noteworthy page";

    public static final String ANALYTICS_VIEW_SEARCH = "View search page";

    public static final String ANALYTICS_VIEW_SEE_MORE = "View see more page";

    public static final String ANALYTICS_VIEW_SIMILAR_COURSES = "View miniApps similar courses page";

    /**
     * This constant and the next are also absent from every list in GA_EVENTS_MAP.
     */
    public static final String ANALYTICS_SOME_COURSES_ARE_INAPP_PURCHASABLE = "At least one course is in-app purchasable";

    public static final String ANALYTICS_ALl_COURSES_ARE_WEB_EXCLUSIVE = "All courses are web exclusive";
    
    /**
     * Maps a category name to the event names in that category. As a blank static final field it
     * must be assigned exactly once, and the static block below does so.
     */
    public final static Map<String, List<String>> GA_EVENTS_MAP;

    // GA event names grouped by their category
    static {
        // The map is filled as a plain HashMap and then wrapped. HashMap guarantees no iteration
        // order, so code that walks the categories gets them in no fixed order.
        Map<String, List<String>> map = new HashMap<>();
        // Category keys are string literals, not constants: "General" matches BM_STAGE_GENERAL
        // only by having the same text, so changing that constant does not change this key.
        map.put("General", Arrays.asList(ANALYTICS_INSTALL, ANALYTICS_OPEN_APPLICATION, ANALYTICS_SUPPORT_CLICKED));
        // The "Login" key has the same text as ANALYTICS_LOGIN's value, which is also the first
        // entry of its list. Each event name appears in only one list across the five categories
        // (44 names in all), so mapping an event back to its category gives a single answer;
        // listing an event under two keys would break that.
        map.put("Login", Arrays.asList(ANALYTICS_LOGIN, ANALYTICS_SIGNUP, ANALYTICS_VIEW_SETTINGS_PAGE, ANALYTICS_UFB_SSO_LOGIN));
        // Holds 22 events: lecture download, completion and playback controls, the course
        // dashboard and lecture page, and the discussion open, post, detail and reply events for
        // both courses and lectures.
        map.put("Course Taking", Arrays.asList(ANALYTICS_LECTURE_DOWNLOADED,
                                               ANALYTICS_LECTURE_MARKED_AS_COMPLETE,
                                               ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD,
                                               ANALYTICS_LECTURE_COMPLETED,
                                               ANALYTICS_VIEW_COURSE_DASHBOARD,
                                               ANALYTICS_VIEW_LECTURE_PAGE,
                                               ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON,
                                               ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN,
                                               ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED,
                                               ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN,
                                               ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED,
                                               ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE,
                                               ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE,
                                               ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE,
                                               ANALYTICS_SEND_DISCUSSION_REPLY_COURSE,
                                               ANALYTICS_LECTURE_FAST_FORWARD,
                                               ANALYTICS_LECTURE_FAST_REVERSE,
                                               ANALYTICS_LECTURE_PLAY,
                                               ANALYTICS_LECTURE_PAUSE,
                                               ANALYTICS_LECTURE_SEEK,
                                               ANALYTICS_LECTURE_CHROMECAST,
                                               ANALYTICS_LECTURE_CLOSE_CAPTION));
        // Holds 14 events. ANALYTICS_VIEW_FEATURED and ANALYTICS_VIEW_NEW_NOTEWORTHY are listed
        // here, but ANALYTICS_VIEW_ON_SALE is not.
        map.put("Discover", Arrays.asList(ANALYTICS_VIEW_COURSE_CARD,
                                          ANALYTICS_SHARE_COURSE,
                                          ANALYTICS_CLICK_CHECKOUT_BUTTON,
                                          ANALYTICS_TAKE_COURSE,
                                          ANALYTICS_CLICK_TAKE_BUTTON,
                                          ANALYTICS_CHECKOUT_NOT_SUCCESSFUL,
                                          ANALYTICS_VIEW_FEATURED,
                                          ANALYTICS_VIEW_SEARCH,
                                          ANALYTICS_VIEW_WISHLIST,
                                          ANALYTICS_VIEW_CATEGORY,
                                          ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO,
                                          ANALYTICS_VIEW_COURSE_CARD_CURRICULUM,
                                          ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB,
                                          ANALYTICS_VIEW_NEW_NOTEWORTHY));
        // Arrays.asList with one argument gives a one-element list.
        map.put("Mini apps", Arrays.asList(ANALYTICS_CLICK_MORE_COURSE_ITEM));
        // After wrapping, put and remove on the map throw UnsupportedOperationException. Each
        // value list is an Arrays.asList view of fixed size, so add and remove on it throw as
        // well.
        GA_EVENTS_MAP = Collections.unmodifiableMap(map);
    }

    // GA Analytics catergory
    public final static String BM_STAGE_GENERAL = "General";

    /**
     * The SUBCONTEXT_ values and the BM_STAGE_ values other than BM_STAGE_GENERAL are lower-case
     * and hyphen-separated, so they never equal the capitalised category keys of GA_EVENTS_MAP.
     */
    public final static String SUBCONTEXT_RECENTLY_VIEWED = "recently-viewed";

    public final static String SUBCONTEXT_ENROLL_RECOMMENDATION = "enroll-recommendation";

    public final static String SUBCONTEXT_VIEWED_RECOMMENDATION = "viewed-recommendation";

    public final static String SUBCONTEXT_POPULAR_WITH_RECOMMENDATION = "popular-with-recommendation";

    public final static String SUBCONTEXT_BEST_SELLER = "best-seller";

    public final static String SUBCONTEXT_STUDENTS_ARE_VIEWING = "students-are-viewing";

    public final static String SUBCONTEXT_NEW_AND_NOTEWORTHY = "new-and-noteworthy";

    public final static String SUBCONTEXT_SEARCH_RECOMMENDATION = "search-recommendation";

    public final static String SUBCONTEXT_WISHLIST = "wishlist";

    public final static String SUBCONTEXT_HARD_CODED = "hard-coded";

    public final static String BM_STAGE_COURSE_LANDING = "course-landing";

    public final static String BM_STAGE_COURSE_DASHBOARD = "course-dashboard";

    public final static String BM_STAGE_MINI_APP_BANNER = "mini-app-banner";

    /**
     * The three BM_CHANNEL_ values are single CamelCase words with no separators, unlike the
     * hyphenated SUBCONTEXT_ values.
     */
    public final static String BM_CHANNEL_MAIN_APP = "Flagship";

    public final static String BM_CHANNEL_MINI_APP = "MiniApp";

    public final static String BM_CHANNEL_UFB_APP = "UfbApp";

    public final static String BM_USER_REGISTRATION_EVENT = "registration";

    public final static String SEARCH_TYPE = "search_log";

    /**
     * Built once during class initialization. BasicNameValuePair keeps its name and value in final
     * fields, so every user of a shared instance sees the same pair. All seven pairs have the name
     * "Event Category" and differ only in their value.
     */
    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCOVERY = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                          "Discover");

    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_OTHER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                         "Other");

    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_PURCHASE = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                             "Purchase");

    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LECTURES = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                             "Lectures");

    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCUSSIONS = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                                "Discussions");

    /**
     * The value "Login" has the same text as a GA_EVENTS_MAP key and ANALYTICS_LOGIN, but it is a
     * separate literal, so changing one of them leaves the others as they are.
     */
    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LOGIN = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                         "Login");

    public final static BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_REGISTER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY,
                                                                                                            "Register");

    /**
     * Each UTM_ value from here to UTM_MATCH_TYPE has the "utm_" prefix; UTM_REMOTE_PUSH does not.
     */
    public static final String UTM_ID = "utm_id";

    public static final String UTM_SOURCE = "utm_source";

    public static final String UTM_TERM = "utm_term";

    public static final String UTM_MEDIUM = "utm_medium";

    public static final String UTM_CONTENT = "utm_content";

    public static final String UTM_NAME = "utm_name";

    public static final String UTM_MATCH_TYPE = "utm_matchtype";

    public static final String UTM_REMOTE_PUSH = "remote_push";

    /**
     * Holds, in declaration order, the seven values of UTM_ID through UTM_MATCH_TYPE. They are
     * written as separate literals rather than references, so editing one of those constants
     * leaves this array unchanged. UTM_REMOTE_PUSH is not included.
     */
    public final static String[] UTM_CONSTANTS_ARRAY = new String[] {
            "utm_id",
            "utm_source",
            "utm_term",
            "utm_medium",
            "utm_content",
            "utm_name",
            "utm_matchtype"
    };

    /**
     * Nothing in this class links the ids to the endpoint strings. By name, id 0 goes with
     * ON_SALE_COURSES_ENDPOINT ("on-sale") and id 1 with NEW_COURSES_ENDPOINT ("new").
     */
    public static final int ON_SALE_COURSES_ENDPOINT_ID = 0;

    public static final int NEW_COURSES_ENDPOINT_ID = 1;

    public static final String NEW_COURSES_ENDPOINT = "new";

    public static final String ON_SALE_COURSES_ENDPOINT = "on-sale";

    public static final String UDEMY_TERMS_URL = "https://www.veltaren.com/terms/?display_type=embed ";

    public static final String UDEMY_PRIVACY_URL = "https://www.veltaren.com/terms/privacy/?display_type=embed ";

    public final static String OPEN_COUNT = "open_count";

    /** SESSION VARIABLES **/
    public static final String UDEMY_VISITOR_COOKIE_VALUE = "__udmyvstr";

    public static final String UDEMY_VISIT_COOKIE_VALUE = "__udmyvst";

    /**
     * The two flags equal Boolean.toString(true) and Boolean.toString(false), and
     * Boolean.parseBoolean turns them back into the same booleans.
     */
    public static final String TRUE_FLAG = "true";

    public static final String FALSE_FLAG = "false";

    public static final String UDEMY_FAQ_PAGE_URL = "https://support.veltaren.com/customer/portal/topics/635279-using-the-mobile-app/articles?b_id=3149";

    public static final String UDEMY_FAQ_PAGE_SSO_URL = "https://support.veltaren.com/customer/authentication/multipass/callback";

    public static final String UDEMY_FORGOT_PASSWORD_URL = "https://www.veltaren.com/user/forgot-password/";

    public static final String UDEMY_LOGGED_USER_EMAIL = "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_email";

    /**
     * These four int codes (1001, 1002, 1010, 9001) are distinct, so a result handler can tell
     * them apart. Android's startActivityForResult accepts request codes only from 0 to 65535, a
     * range all four fit in.
     */
    public static final int LOGIN_OTHER_EVENTS = 1001;

    public static final int RESULT_LOGIN_COMPLETE = 1002;
    
    public static final int COURSE_LANDING_REQUEST_CODE = 1010;

    public static final int SETTINGS_LOGOUT_CODE = 9001;

    // UFB organization settings
    public static final String UFB_ORGANIZATION_IDENTIFIER = "ufb_organization_identifier";

    public static final String UFB_ORGANIZATION_ID = "ufb_organization_id";

    public static final String UFB_ORGANIZATION_ENDPOINT = "ufb_organization_endpoint";

    /**
     * Each UFB_IS_ value is a key name ending in "_flag", not a flag value itself.
     */
    public static final String UFB_IS_MESSAGING_ALLOWED = "ufb_messaging_flag";

    public static final String UFB_IS_SHARING_ALLOWED = "ufb_sharing_flag";

    public static final String UFB_IS_ADD_REVIEWS_ALLOWED = "ufb_add_reviews_flag";

    public static final String UFB_IS_DISCUSSION_ALLOWED = "ufb_discussion_flag";

    public static final String UFB_IS_SSO = "ufb_sso_flag";

    public static final String UFB_IS_STUDENTLIST_AT_COURSETAKING_ALLOWED = "ufb_student_crs_taking_flag";

    public static final String UFB_IS_FEED_COMMENTING_ALLOWED = "ufb_feed_commenting_flag";

    /**
     * The UM_EVENT_ codes are the consecutive strings "7000" to "7007" in declaration order. They
     * are Strings, so a numeric comparison needs parsing, and string equality needs the exact four
     * digits.
     */
    public static final String UM_EVENT_APP_INSTALLED = "7000";

    public static final String UM_EVENT_USER_LOGIN = "7001";

    public static final String UM_EVENT_USER_SIGNUP = "7002";

    public static final String UM_EVENT_APP_LAUNCH = "7003";

    public static final String UM_EVENT_APP_RESUME = "7004";

    public static final String UM_EVENT_APP_REJECT_TO_RATE = "7005";

    public static final String UM_EVENT_DEVICE_TOKEN = "7006";

    public static final String UM_EVENT_COURSE_LANDING_VISIT = "7007";

    // NPS Dialog constants
    public static final String UDEMY_LOGGED_USER_NPS_KEY = "nps_submitted_key_";

    public final static String UDEMY_LOGGED_USER_NPS_SUBMITTED = "submitted";

    public static final String NPS_COURSE_TAG = "nps_course";

    public static final String NPS_COURSE_COMMENT_TAG = "nps_course_comment";

    /**
     * Subtitle enabled and locale use two separate keys under the shared dotted prefix, so each
     * setting is stored and read on its own.
     */
    public static final String UDEMY_LOGGED_USER_SUBTITLE_ENABLED = "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_subtitle_enabled";

    public static final String UDEMY_LOGGED_USER_SUBTITLE_LOCALE = "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_subtitle_locale";

    // Support SSO constants
    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_MULTIPASS = "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_support_sso_multipass";

    public static final String UDEMY_LOGGED_USER_SUPPORT_SSO_SIGNATURE = "com.veltaren.android.sa.everydayMindMastery.user.logged_in_user_support_sso_signature";

    // Used for preferences
    public static final String USER_INFO_PREF_STR = "UserInfo";

    public final static String COURSE_ID_TO_OPEN_DATA = "enrolled_course_id";

    /**
     * A relative path beginning with '/', so a scheme and host must come before it to form a full
     * URL. Its text ends with "client_id=" and no value, which is completed by appending the id.
     */
    public static final String UFB_SSO_DEEPLINK_URL = "/organization/init-sso-login?redirect_url=udemyufb://www.veltaren.com/deeplink-ufb?client_id=";

    /**
     * Uses the shared dotted prefix like the stored keys above, so it is a different string from
     * the "discoverUnitId" and "deeplink_discover_unit_id" keys.
     */
    public final static String DISCOVER_UNIT_KEY = "com.veltaren.android.sa.everydayMindMastery.discover_unit";

    /**
     * A plain lower-case key without the dotted prefix used by most stored keys in this class.
     */
    public final static String CHROMECAST_LAST_LECTURE_ID = "last_chromecasted_lecture_id";

    public final static String SIGN_IN_CALLED_COURSE_ID = "signin_called";
}
