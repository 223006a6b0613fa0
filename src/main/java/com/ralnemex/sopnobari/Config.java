/*
 * Holds the app's server endpoint addresses and JSON field key names as compile-time string
 * constants, grouped by feature: login, accounts and listings, chat, comments, products and
 * chatbot. Other classes read them by name, so an endpoint can be changed in one place. Nothing is
 * computed or initialised at runtime, so the constants need no call order. Several names share
 * exactly the same value, so editing one of them leaves its twins pointing at the old address.
 */
package com.ralnemex.sopnobari;

/**
 * Every member except the url field is static, so callers read values as Config.NAME without
 * creating an instance.
 */
public class Config {

    //LOGIN

    public static final String USER_PROFILE_ALL = "https://rentportal.example/api/getAllGeneralProfile.php";
    /**
     * The login group mixes two hosts: profile lookups go to the main API host, while
     * verification, selection, new-password, check and registration calls go to a separate host. A
     * caller must use the constant for the step it performs, because the hosts are not
     * interchangeable.
     */
    public static final String SERVER_URL = "https://rentportal.example/aUpdateUserPro.php";
    public static final String URL_LOG_VERIFY = "https://panel.rentportal.example/ap_new_verify.php";
    public static final String URL_LOG_SELECTION = "https://panel.rentportal.example/ap_new_select.php";
    public static final String URL_LOG_NEWPASS = "https://panel.rentportal.example/ap_new_pass.php";
    public static final String URL_LOG_CHECK = "https://panel.rentportal.example/ap_new_check.php";
    public static final String USER_APP_REG = "https://panel.rentportal.example/apreg_new_pic.php";
    public static final String USER_APP_REG_NEW = "https://panel.rentportal.example/apreg_new_2021.php";
    public static final String USER_ALL_LOGIN = "https://rentportal.example/api/getuserdetailsAdvt_New.php";

    //ACCOUNTS
    public static final String  USER_States = "https://rentportal.example/api/getaepoint.php";
    public static final String  USER_STATE_UI = "https://rentportal.example/api/getaepoint.php";
    /**
     * USER_AC_AEPOINT and ACURI_NEW hold the same address but sit outside the api path.
     * USER_AC_DETPOINT, ACURL_DETAILS and ACCOUNT_DETAILS all point at one other endpoint.
     */
    public static final String  USER_AC_AEPOINT = "https://rentportal.example/aeAcPoint.php";
    public static final String  USER_AC_DETPOINT = "https://rentportal.example/api/aeAcDetl.php";
    /**
     * USER_HOME_VERIFY, VERIFY_URI and VERIFY_REQ are three names for one address.
     * USER_HOME_MESSAGE equals URI_CHATALL.
     */
    public static final String  USER_HOME_VERIFY = "https://rentportal.example/api/verifyReq.php";
    public static final String  USER_HOME_MESSAGE = "https://rentportal.example/api/getAllMessage.php";
    public static final String  MON_GET_URI_B = "https://rentportal.example/api/api_new/aeGetMon.php";
    public static final String  MON_GET_URI = "https://rentportal.example/api/api_new/aeGetPoint.php";
    public static final String  PAY_COMPLETE_URI = "https://rentportal.example/api/aeAcState.php";
    /**
     * The accounts and inventory state lists come from the shop host, like the product constants
     * further down, rather than from the main API host.
     */
    public static final String  ACCOUNTS_All_STATES = "https://shop.rentportal.example/api/a_get_item_all_accounts_states.php";
    public static final String  INVENTORY_All_STATES = "https://shop.rentportal.example/api/a_get_item_all_inventory_states.php";
    public static final String  PAY_COMPLETE_URI_POINT = "https://rentportal.example/api/api_new/aeGetPointAll.php";
    public static final String  PAY_PENDING_URI = "https://rentportal.example/api/aeAcStatePend.php";
    public static final String  MON_REFER_POST = "https://rentportal.example/api/aeReferPoint.php";
    public static final String  MON_REFER_DETAILS = "https://rentportal.example/api/getUReferDetails.php";
    public static final String  CARRIER_JOB = "https://rentportal.example/api/get_all_job.php";
    public static final String  CARRIER_APPLY_URI = "https://panel.rentportal.example/apply_new.php";
    public static final String  ACURL_DETAILS = "https://rentportal.example/api/aeAcDetl.php";
    public static final String  ACCOUNT_DETAILS = "https://rentportal.example/api/aeAcDetl.php";
    public static final String  ACURI_NEW = "https://rentportal.example/api/aeAcPoint.php";
    /**
     * REQUEST_DELTE_URI and URI_REQUEST_DETAILS are the only constants on this other host. Moving
     * the rest of the API elsewhere would not move them.
     */
    public static final String  REQUEST_DELTE_URI = "https://dev.makerhub.example/ap_delete_req.php";
    public static final String  URI_REQUEST_DETAILS = "https://dev.makerhub.example/ap_delete.php";
    public static final String  ALL_URI_AGENT = "https://rentportal.example/api/getAllAgent.php";
    public static final String  USER_REQUEST_ALL = "https://rentportal.example/api/api_new/get_all_req.php";
    public static final String  USER_REQUEST_NEW = "https://rentportal.example/apreg_hreq.php";
    public static final String  USER_SHOP_DETAILS = "https://shop.rentportal.example/api/a_get_mytShop.php";
    public static final String  PROPERTY_TENANT_ALL = "https://rentportal.example/api/getAllTenant.php";
    public static final String  PROPERTY_TENANT_DETAILS = "https://rentportal.example/api/getAllTenant_details.php";
    public static final String  PROPERTY_TENANT_POST = "https://panel.rentportal.example/add_tenant.php";
    /**
     * Flat listing reads and flat posting use different hosts. A flat added through
     * PROPERTY_FLAT_POST is fetched back through PROPERTY_FLAT_ALL.
     */
    public static final String  PROPERTY_FLAT_ALL = "https://rentportal.example/api/api_new/PostGService_s.php";
    public static final String  PROPERTY_FLAT_POST = "https://panel.rentportal.example/apreg_hsflat_new.php";
    public static final String  PROPERTY_ALL_STATES = "https://rentportal.example/api/api_new/getAllTenantList.php";
    public static final String  PROPERTY_ALL_ADD_STATES = "https://rentportal.example/api/api_new/getAllAddList.php";
    public static final String  ALL_ADD_URI_SELL = "https://rentportal.example/api/test.php";
    public static final String  ALL_ADD_RENT = "https://rentportal.example/api/arent_all.php";
    public static final String  ALL_ADD_MAP = "https://rentportal.example/api/arent_all_map.php";
    public static final String  ALL_ADD_URI_OTHER = "https://rentportal.example/api/ar_other_n.php";
    public static final String  ALL_ADD_URI_WOMEN = "https://rentportal.example/api/ar_women_n.php";
    public static final String  ALL_ADD_RESORT_URI = "https://rentportal.example/api/ar_bresort.php";
    public static final String  ALL_ADD_CCENTER_URI = "https://rentportal.example/api/ar_bccenter.php";
    public static final String  ALL_ADD_URI_STUDENT = "https://rentportal.example/api/ar_bstudent_n.php";
    public static final String  ALL_ADD_URI_FAMILY = "https://rentportal.example/api/ar_family_n.php";
    public static final String  ALL_ADD_URI_GIRLS = "https://rentportal.example/api/ar_gstudent_n.php";
    public static final String  ALL_ADD_SEARCH_BASIC_URI = "https://rentportal.example/api/api_new/ar_search_basic.php";
    public static final String  ALL_ADD_SEARCH_ADVANCE_URI = "https://rentportal.example/api/api_new/ar_search_advance.php";
    /**
     * ALL_ADD_URI_BASIC and ALL_ADD_URI_BASIC_ALL hold the same address. ALL_ADD_BACHELOR_URI is a
     * separate endpoint with a different suffix.
     */
    public static final String  ALL_ADD_URI_BASIC = "https://rentportal.example/api/ar_bachelor_b.php";
    public static final String  ALL_ADD_URI_BASIC_ALL = "https://rentportal.example/api/ar_bachelor_b.php";
    public static final String  ALL_ADD_BACHELOR_URI = "https://rentportal.example/api/ar_bachelor_n.php";
    public static final String  ITEM_SERVICE_ALL_URI_CAT = "https://rentportal.example/api/api_new/PostGService.php";
    public static final String  ITEM_SERVICE_ALL_URI_TYPE = "https://rentportal.example/api/api_new/PostGServiceType.php";
    /**
     * ITEM_SERVICE_ALL_URI and ServiceuUrl share one address. The _CAT and _TYPE variants sit
     * under the api_new path instead.
     */
    public static final String  ITEM_SERVICE_ALL_URI = "https://rentportal.example/api/PostGService.php";
    public static final String  ADD_RENT_URI_NEW = "https://rentportal.example/api/api_new/ar_any.php";


    public static final String  ADD_All_URI_POSTER_OWN = "https://rentportal.example/api/ar_bachelor_b_own.php";
    /**
     * These three addresses already carry a query string, so any further parameters must be
     * appended with an ampersand. For example, adding a page number gives "…&caten=rent&page=2",
     * and a second question mark would break parsing of that value.
     */
    public static final String  ALL_ADD_URI_MAP = "https://rentportal.example/api/arent.php?t_spot=bachelor&lang=BN&caten=rent";
    public static final String  ALL_ADD_RENT_BASIC = "https://rentportal.example/api/arent_all.php?t_spot=bachelor&lang=BN&caten=sell";
    public static final String  ALL_ADD_SELL_BASIC = "https://rentportal.example/api/asell.php?t_spot=family&lang=BN&caten=sell";

    public static final String  PROPERTY_DATA_URL = "https://panel.rentportal.example/get_allproperty.php";
    public static final String  CITY_DATA_URL = "https://panel.rentportal.example/get_allcity.php";
    /**
     * Both constants hold the same key text, so property and city JSON responses are read through
     * an array under the identical field name.
     */
    public static final String  JSON_ARRAY = "property_id";
    public static final String  CITY_ARRAY = "property_id";

    //CHAT
    public static final String  URI_CHATGET = "https://rentportal.example/api/chatBotGet.php";
    public static final String  URI_CHATLAST = "https://rentportal.example/api/chatBotGetLast.php";
    public static final String  URI_CHATALL = "https://rentportal.example/api/getAllMessage.php";
    public static final String  URI_CHAT_DELETE = "https://www.rentportal.example/api/ChatBotDel.php";
    public static final String  URI_CHAT_STATE = "https://rentportal.example/api/chatState_Post.php";
    public static final String  URI_CHAT_SEARCH = "https://rentportal.example/api/ChatBotSearchUser.php";

    public static final String  ADD_RENT_CAT_URI = "https://rentportal.example/api/ar_aget_cat.php";
    /**
     * ADD_RENT_URI is the bare form of the address that ALL_ADD_URI_MAP uses with fixed query
     * parameters. Code that needs other parameter values should start from this one.
     */
    public static final String  ADD_RENT_URI = "https://rentportal.example/api/arent.php";
    public static final String  ADD_DETAILS_URI = "https://rentportal.example/api/ar_add_del.php";
    public static final String  ADD_DETAILS_URI_POSTER = "https://rentportal.example/api/ar_add_del_poster.php";
    public static final String  ADD_NEW_URI = "https://panel.rentportal.example/aInsertPro.php";
    public static final String  ALL_ADD_SELL = "https://rentportal.example/api/asell.php";
    public static final String  ADD_SEARCH_URI = "https://rentportal.example/api/Searchrent.php";
    /**
     * ADD_All_URI_OWN and ADD_All_URI_POSTER_OWN are distinct endpoints despite the similar names.
     * Check which listing set a screen expects before swapping them.
     */
    public static final String  ADD_All_URI_OWN = "https://rentportal.example/api/ar_postIn.php";
    public static final String  ADD_NEW_URI_POSTER = "https://panel.rentportal.example/aInsertPoster.php";
    public static final String  ADD_DETAILS_SELL = "https://rentportal.example/api/asell_del.php";
    public static final String  MON_WITHDRAW_URI = "https://rentportal.example/api/aeWiPoint.php";
    public static final String  ADD_SEND_STATE = "https://rentportal.example/api/post_record.php";
    /**
     * OWNER_ORDER_HOME_GET_URI and USER_ORDER_HOME_URI are the same endpoint, and MON_SEND_URI
     * equals PRODUCT_SEND_PAYMENT. Owner and user flows, and point sending and product payment,
     * therefore post to one address each.
     */
    public static final String  OWNER_ORDER_HOME_GET_URI = "https://rentportal.example/api/agentStatePost.php";
    public static final String  USER_ORDER_HOME_URI = "https://rentportal.example/api/agentStatePost.php";
    public static final String  MON_SEND_URI = "https://rentportal.example/api/aeRePoint.php";
    /**
     * Comment posting, deletion and all like operations go to the separate host, while listing
     * comments (URI_COMMENT_ALL) uses the main API host.
     */
    public static final String  URI_COMMENT_POST = "https://panel.rentportal.example/ai_comment.php";
    public static final String  URI_COMMENT_ALL = "https://rentportal.example/api/ar_comment_all.php";
    public static final String  URI_COMMENT_DELETE = "https://panel.rentportal.example/ai_comment_delt.php";
    public static final String  URI_COMMENT_LIKE = "https://panel.rentportal.example/ai_comment_like.php";
    public static final String  URI_COMMENT_LIKE_STA = "https://panel.rentportal.example/ai_comment_like_st.php";
    public static final String  URI_COMMENT_LIKE_LIST = "https://panel.rentportal.example/ai_comment_like_lst.php";
    public static final String  URI_COMMENT_LIKE_STA_L = "https://panel.rentportal.example/ai_comment_like_lst_l.php";
    public static final String  GALERY_URI = "https://rentportal.example/page/searchImg_new.php";
    public static final String  USER_UPDATE_PRO = "https://panel.rentportal.example/ap_up_prodata.php";
    public static final String  VERIFY_URI = "https://rentportal.example/api/verifyReq.php";
    public static final String  VERIFY_REQ = "https://rentportal.example/api/verifyReq.php";


    //products
    public static final String  PRODUCT_PROCESS_NEW = "https://shop.rentportal.example/a_item_process_new.php";
    public static final String  PRODUCT_SEND_PAYMENT = "https://rentportal.example/api/aeRePoint.php";
    public static final String ServiceuUrl = "https://rentportal.example/api/PostGService.php";
    public static final String FILE_UPLOAD_URL = "https://panel.rentportal.example/apre_up_pic.php";

     /**
      * PRODUCT_DETAILS_POINT holds the same address as the instance field url at the bottom of the
      * class.
      */
     public static final String  PRODUCT_DETAILS_POINT = "https://shop.rentportal.example/api/a_get_item_all.php";
     public static final String  PRODUCT_ALL_EXPENSE = "https://shop.rentportal.example/api/a_get_item_all_payment_expense.php";
    public static final String  PRODUCT_ALL_PRE_ORDER = "https://shop.rentportal.example/api/a_get_item_all_home_pre.php";
    public static final String  MY_PRODUCT_ALL_PROCESS = "https://shop.rentportal.example/api/a_get_item_all_process.php";
    public static final String  PRODUCT_ALL_REC_PAYMENT = "https://shop.rentportal.example/api/a_get_item_all_payment_rec.php";
    public static final String  PRODUCT_ALL_SEND_PAYMENT = "https://shop.rentportal.example/api/a_get_item_all_payment_send.php";
    public static final String  PRODUCT_VIDEO_NEW = "https://shop.rentportal.example/a_item_process_video_new.php";
    public static final String  PRODUCT_VIDEO_ALL = "https://shop.rentportal.example/api/a_get_item_video_all.php";
    public static final String  VENDOR_VOUCHER_ALL = "https://shop.rentportal.example/api/a_get_voucher_all.php";
    public static final String  VENDOR_All_VOUCHER = "https://shop.rentportal.example/api/a_get_voucher_all_vendor.php";

    /**
     * This is a sibling of ADD_NEW_URI_POSTER on the same host, with a C suffix in the script
     * name. The two are separate endpoints.
     */
    public static final String  ADD_NEW_URI_POSTER_C = "https://panel.rentportal.example/aInsertPosterC.php";

    public static final String  CHATBOT_URI = "https://rentportal.example/api/ChatBot.php";
    public static final String  CHATBOT_URI_DETAILS = "https://rentportal.example/api/ChatBot_Details.php";




    /**
     * This is a plain folder name, not a web address, unlike the constants around it.
     */
    public static final String IMAGE_DIRECTORY_NAME = "Homenest_File_Upload";


    //server json data url

   public static final String DATA_URL = "http://simplifiedcoding.16mb.com/Spinner/json.php";

    //json tag
    public static final String TAG_NAME = "hostel_code";
    /**
     * These are JSON field keys read from server responses, and their constant names do not
     * describe the key text. For example, TAG_COURSE reads the field "id" and TAG_USERNAME reads
     * "hostel_name". Look up the value before using one.
     */
    public static final String TAG_USERNAME = "hostel_name";
    public static final String TAG_COURSE = "id";
    public static final String TAG_SESSION = "h_scaten";

    /**
     * This is the JSON key read for a city entry.
     */
    public static final String TAG_CITYNAME = "city";

    /**
     * This is the only non-static, non-final member, so it can be reached only through a Config
     * instance and can be reassigned per instance. Its value matches PRODUCT_DETAILS_POINT.
     */
    String url = "https://shop.rentportal.example/api/a_get_item_all.php";

}
