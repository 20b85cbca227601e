package com.elririo.srclass.constants

import com.elririo.srclass.R

// Ids and addresses of the backend. Every address points at the backend stand-in on this machine
// (stubs/backend/BackendServer.java); the ids match its data file (stubs/backend/data.json).
class ApiConstants3 {
    // the port may be set with -Dbackend.port (tests run several servers on one machine)
    val SERVER = "http://localhost:" + System.getProperty("backend.port", "8790")
    val ENDPOINT = "$SERVER/v1"
    val ORDER_URL = "$SERVER/v3/rzp/app/create-order"
    val QUESTIONS_URL = "$SERVER/v3/btests/questions/"
    // YouTube's watch address as ytbextractor reads it (the stand-in answers with the video's player data)
    val YOUTUBE_WATCH_URL = "$SERVER/watch?v="

    val APPNAME = "SR Class"
    val ONESIGNAL_APP_ID = "00000000-0000-4000-8000-000000000000"
    val PROJECT_ID = "srclass"
    val DATABASE_ID = "main"
    val BUCKET_ID = "files"

    val CSES_COLLECTION_ID = "courses"
    val VID_COLLECTION_ID = "videos"
    val USERS_Collection_ID = "users"
    val PCID_COURSE_COLLECTION_ID = "pcid"
    val TEST_COLLECTION_ID = "tests"
    val TEST_Result_Collection_ID = "test_results"
    val QUESTION_COLLECTION_ID = "questions"
    val Ques_COLLECTION_ID = QUESTION_COLLECTION_ID
    val DOUBT_COLLECTION_ID = "doubts"
    val DOUBT_COMMENT_COLLECTION_ID = "doubt_comments"
    val PDF_COLLECTION_ID = "notes"
    val CAT_COLLECTION_ID = "categories"
    val HTU_COLLECTION_ID = "htu_videos"
    val CONTACTS_COLLECTION_ID = "contacts"
    val COUPON_COLLECTION_ID = "coupons"
    val P_Collection_ID = "payments"
    val CVIEW_Collection_id = "course_views"
    val ISLIDER_COLLECTION_ID = "sliders"
    val CA_COLLECTION_ID = "current_affairs"
    val CURRENT_AFFAIRS_COLLECTION_ID = CA_COLLECTION_ID
    val COMMENTS_COL_ID = "comments"
    val APP_DETAILS_COLLECTION_ID = "app_details"
    val APP_DETAILS_DOCUMENT_ID = "details"

    val YOUTUBE_LINK = "https://www.youtube.com/@example"
    val TELEGRAM_LINK = "https://t.me/example"
    val FACEBOOK_LINK = "https://www.facebook.com/example"
    val INSTAGRAM_LINK = "https://www.instagram.com/example"
    val WHATSHAPP_LINK = "https://wa.me/919000000099"
    val IGNU_PYQ_LINK = "https://example.com/ignou/pyq"
    val IGNU_SYLLABUS_LINK = "https://example.com/ignou/syllabus"
    val GROUP_LINK = "https://t.me/example_group"
    val shouldGroupJoinPopupShow = true

    val APPPAYMENTICON = "https://example.com/img/logo.png"
    val PRIMARY_COLOR = "#3F51B5"

    // Titles of the home tiles, in the order Home reads them (index 0..19)
    val HOME_CAT_TITLE = arrayOf(
        "My Courses", "All Courses", "Free Content", "Test Series", "Notes", "Share App", "Instagram",
        "YouTube", "Facebook", "Telegram", "Free Videos", "Free Notes", "Free Tests", "Current Affairs",
        "Daily Quiz", "WhatsApp", "EBooks", "Short Tricks", "IGNOU PYQ", "IGNOU Syllabus"
    )
    val HOME_Discover_CAT_TITLE = arrayOf("My Courses", "Notes", "Share", "Instagram", "Batches")
    val HOME_CAT_BACKGROUND_COLOR = arrayOf(
        R.drawable.ui_pink_back1_lg, R.drawable.ui_blue_back1_lg, R.drawable.ui_green_back1_lg,
        R.drawable.ui_yellow_back1_lg, R.drawable.ui_pink_back2_lg
    )
}
