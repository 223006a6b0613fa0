package com.ralnemex.sopnobari;

public class Config {

    //LOGIN

    public static final String USER_PROFILE_ALL = "http://rentportal.example/api/getAllGeneralProfile.php";
    public static final String SERVER_URL = "http://rentportal.example/aUpdateUserPro.php";
    public static final String URL_LOG_VERIFY = "https://panel.rentportal.example/ap_new_verify.php";
    public static final String URL_LOG_SELECTION = "https://panel.rentportal.example/ap_new_select.php";
    public static final String URL_LOG_NEWPASS = "https://panel.rentportal.example/ap_new_pass.php";
    public static final String URL_LOG_CHECK = "https://panel.rentportal.example/ap_new_check.php";
    public static final String USER_APP_REG = "https://panel.rentportal.example/apreg_new_pic.php";
    public static final String USER_APP_REG_NEW = "https://panel.rentportal.example/apreg_new_2021.php";
    public static final String USER_ALL_LOGIN = "http://rentportal.example/api/getuserdetailsAdvt_New.php";

    //ACCOUNTS
    public static final String  USER_States = "http://rentportal.example/api/getaepoint.php";
    public static final String  USER_STATE_UI = "http://rentportal.example/api/getaepoint.php";
    public static final String  USER_AC_AEPOINT = "http://rentportal.example/aeAcPoint.php";
    public static final String  USER_AC_DETPOINT = "http://rentportal.example/api/aeAcDetl.php";
    public static final String  USER_HOME_VERIFY = "http://rentportal.example/api/verifyReq.php";
    public static final String  USER_HOME_MESSAGE = "http://rentportal.example/api/getAllMessage.php";
    public static final String  MON_GET_URI_B = "http://rentportal.example/api/api_new/aeGetMon.php";
    public static final String  MON_GET_URI = "http://rentportal.example/api/api_new/aeGetPoint.php";
    public static final String  PAY_COMPLETE_URI = "http://rentportal.example/api/aeAcState.php";
    public static final String  ACCOUNTS_All_STATES = "http://shop.rentportal.example/api/a_get_item_all_accounts_states.php";
    public static final String  INVENTORY_All_STATES = "http://shop.rentportal.example/api/a_get_item_all_inventory_states.php";
    public static final String  PAY_COMPLETE_URI_POINT = "http://rentportal.example/api/api_new/aeGetPointAll.php";
    public static final String  PAY_PENDING_URI = "http://rentportal.example/api/aeAcStatePend.php";
    public static final String  MON_REFER_POST = "http://rentportal.example/api/aeReferPoint.php";
    public static final String  MON_REFER_DETAILS = "http://rentportal.example/api/getUReferDetails.php";
    public static final String  CARRIER_JOB = "http://rentportal.example/api/get_all_job.php";
    public static final String  CARRIER_APPLY_URI = "http://panel.rentportal.example/apply_new.php";
    public static final String  ACURL_DETAILS = "http://rentportal.example/api/aeAcDetl.php";
    public static final String  ACCOUNT_DETAILS = "http://rentportal.example/api/aeAcDetl.php";
    public static final String  ACURI_NEW = "http://rentportal.example/api/aeAcPoint.php";
    public static final String  REQUEST_DELTE_URI = "http://dev.makerhub.example/ap_delete_req.php";
    public static final String  URI_REQUEST_DETAILS = "http://dev.makerhub.example/ap_delete.php";
    public static final String  ALL_URI_AGENT = "http://rentportal.example/api/getAllAgent.php";
    public static final String  USER_REQUEST_ALL = "http://rentportal.example/api/api_new/get_all_req.php";
    public static final String  USER_REQUEST_NEW = "http://rentportal.example/apreg_hreq.php";
    public static final String  USER_SHOP_DETAILS = "http://shop.rentportal.example/api/a_get_mytShop.php";
    public static final String  PROPERTY_TENANT_ALL = "http://rentportal.example/api/getAllTenant.php";
    public static final String  PROPERTY_TENANT_DETAILS = "http://rentportal.example/api/getAllTenant_details.php";
    public static final String  PROPERTY_TENANT_POST = "http://panel.rentportal.example/add_tenant.php";
    public static final String  PROPERTY_FLAT_ALL = "http://rentportal.example/api/api_new/PostGService_s.php";
    public static final String  PROPERTY_FLAT_POST = "http://panel.rentportal.example/apreg_hsflat_new.php";
    public static final String  PROPERTY_ALL_STATES = "http://rentportal.example/api/api_new/getAllTenantList.php";
    public static final String  PROPERTY_ALL_ADD_STATES = "http://rentportal.example/api/api_new/getAllAddList.php";
    public static final String  ALL_ADD_URI_SELL = "http://rentportal.example/api/test.php";
    public static final String  ALL_ADD_RENT = "http://rentportal.example/api/arent_all.php";
    public static final String  ALL_ADD_MAP = "http://rentportal.example/api/arent_all_map.php";
    public static final String  ALL_ADD_URI_OTHER = "http://rentportal.example/api/ar_other_n.php";
    public static final String  ALL_ADD_URI_WOMEN = "http://rentportal.example/api/ar_women_n.php";
    public static final String  ALL_ADD_RESORT_URI = "http://rentportal.example/api/ar_bresort.php";
    public static final String  ALL_ADD_CCENTER_URI = "http://rentportal.example/api/ar_bccenter.php";
    public static final String  ALL_ADD_URI_STUDENT = "http://rentportal.example/api/ar_bstudent_n.php";
    public static final String  ALL_ADD_URI_FAMILY = "http://rentportal.example/api/ar_family_n.php";
    public static final String  ALL_ADD_URI_GIRLS = "http://rentportal.example/api/ar_gstudent_n.php";
    public static final String  ALL_ADD_SEARCH_BASIC_URI = "http://rentportal.example/api/api_new/ar_search_basic.php";
    public static final String  ALL_ADD_SEARCH_ADVANCE_URI = "http://rentportal.example/api/api_new/ar_search_advance.php";
    public static final String  ALL_ADD_URI_BASIC = "http://rentportal.example/api/ar_bachelor_b.php";
    public static final String  ALL_ADD_URI_BASIC_ALL = "http://rentportal.example/api/ar_bachelor_b.php";
    public static final String  ALL_ADD_BACHELOR_URI = "http://rentportal.example/api/ar_bachelor_n.php";
    public static final String  ITEM_SERVICE_ALL_URI_CAT = "http://rentportal.example/api/api_new/PostGService.php";
    public static final String  ITEM_SERVICE_ALL_URI_TYPE = "http://rentportal.example/api/api_new/PostGServiceType.php";
    public static final String  ITEM_SERVICE_ALL_URI = "http://rentportal.example/api/PostGService.php";
    public static final String  ADD_RENT_URI_NEW = "http://rentportal.example/api/api_new/ar_any.php";


    public static final String  ADD_All_URI_POSTER_OWN = "http://rentportal.example/api/ar_bachelor_b_own.php";
    public static final String  ALL_ADD_URI_MAP = "http://rentportal.example/api/arent.php?t_spot=bachelor&lang=BN&caten=rent";
    public static final String  ALL_ADD_RENT_BASIC = "http://rentportal.example/api/arent_all.php?t_spot=bachelor&lang=BN&caten=sell";
    public static final String  ALL_ADD_SELL_BASIC = "http://rentportal.example/api/asell.php?t_spot=family&lang=BN&caten=sell";

    public static final String  PROPERTY_DATA_URL = "http://panel.rentportal.example/get_allproperty.php";
    public static final String  CITY_DATA_URL = "http://panel.rentportal.example/get_allcity.php";
    public static final String  JSON_ARRAY = "property_id";
    public static final String  CITY_ARRAY = "property_id";

    //CHAT
    public static final String  URI_CHATGET = "http://rentportal.example/api/chatBotGet.php";
    public static final String  URI_CHATLAST = "http://rentportal.example/api/chatBotGetLast.php";
    public static final String  URI_CHATALL = "http://rentportal.example/api/getAllMessage.php";
    public static final String  URI_CHAT_DELETE = "http://www.rentportal.example/api/ChatBotDel.php";
    public static final String  URI_CHAT_STATE = "http://rentportal.example/api/chatState_Post.php";
    public static final String  URI_CHAT_SEARCH = "http://rentportal.example/api/ChatBotSearchUser.php";

    public static final String  ADD_RENT_CAT_URI = "http://rentportal.example/api/ar_aget_cat.php";
    public static final String  ADD_RENT_URI = "http://rentportal.example/api/arent.php";
    public static final String  ADD_DETAILS_URI = "http://rentportal.example/api/ar_add_del.php";
    public static final String  ADD_DETAILS_URI_POSTER = "http://rentportal.example/api/ar_add_del_poster.php";
    public static final String  ADD_NEW_URI = "http://panel.rentportal.example/aInsertPro.php";
    public static final String  ALL_ADD_SELL = "http://rentportal.example/api/asell.php";
    public static final String  ADD_SEARCH_URI = "http://rentportal.example/api/Searchrent.php";
    public static final String  ADD_All_URI_OWN = "http://rentportal.example/api/ar_postIn.php";
    public static final String  ADD_NEW_URI_POSTER = "http://panel.rentportal.example/aInsertPoster.php";
    public static final String  ADD_DETAILS_SELL = "http://rentportal.example/api/asell_del.php";
    public static final String  MON_WITHDRAW_URI = "http://rentportal.example/api/aeWiPoint.php";
    public static final String  ADD_SEND_STATE = "http://rentportal.example/api/post_record.php";
    public static final String  OWNER_ORDER_HOME_GET_URI = "http://rentportal.example/api/agentStatePost.php";
    public static final String  USER_ORDER_HOME_URI = "http://rentportal.example/api/agentStatePost.php";
    public static final String  MON_SEND_URI = "http://rentportal.example/api/aeRePoint.php";
    public static final String  URI_COMMENT_POST = "http://panel.rentportal.example/ai_comment.php";
    public static final String  URI_COMMENT_ALL = "http://rentportal.example/api/ar_comment_all.php";
    public static final String  URI_COMMENT_DELETE = "http://panel.rentportal.example/ai_comment_delt.php";
    public static final String  URI_COMMENT_LIKE = "http://panel.rentportal.example/ai_comment_like.php";
    public static final String  URI_COMMENT_LIKE_STA = "http://panel.rentportal.example/ai_comment_like_st.php";
    public static final String  URI_COMMENT_LIKE_LIST = "http://panel.rentportal.example/ai_comment_like_lst.php";
    public static final String  URI_COMMENT_LIKE_STA_L = "http://panel.rentportal.example/ai_comment_like_lst_l.php";
    public static final String  GALERY_URI = "http://rentportal.example/page/searchImg_new.php";
    public static final String  USER_UPDATE_PRO = "http://panel.rentportal.example/ap_up_prodata.php";
    public static final String  VERIFY_URI = "http://rentportal.example/api/verifyReq.php";
    public static final String  VERIFY_REQ = "http://rentportal.example/api/verifyReq.php";


    //products
    public static final String  PRODUCT_PROCESS_NEW = "http://shop.rentportal.example/a_item_process_new.php";
    public static final String  PRODUCT_SEND_PAYMENT = "http://rentportal.example/api/aeRePoint.php";
    public static final String ServiceuUrl = "http://rentportal.example/api/PostGService.php";
    public static final String FILE_UPLOAD_URL = "http://panel.rentportal.example/apre_up_pic.php";

     public static final String  PRODUCT_DETAILS_POINT = "http://shop.rentportal.example/api/a_get_item_all.php";
     public static final String  PRODUCT_ALL_EXPENSE = "http://shop.rentportal.example/api/a_get_item_all_payment_expense.php";
    public static final String  PRODUCT_ALL_PRE_ORDER = "http://shop.rentportal.example/api/a_get_item_all_home_pre.php";
    public static final String  MY_PRODUCT_ALL_PROCESS = "http://shop.rentportal.example/api/a_get_item_all_process.php";
    public static final String  PRODUCT_ALL_REC_PAYMENT = "http://shop.rentportal.example/api/a_get_item_all_payment_rec.php";
    public static final String  PRODUCT_ALL_SEND_PAYMENT = "http://shop.rentportal.example/api/a_get_item_all_payment_send.php";
    public static final String  PRODUCT_VIDEO_NEW = "http://shop.rentportal.example/a_item_process_video_new.php";
    public static final String  PRODUCT_VIDEO_ALL = "http://shop.rentportal.example/api/a_get_item_video_all.php";
    public static final String  VENDOR_VOUCHER_ALL = "http://shop.rentportal.example/api/a_get_voucher_all.php";
    public static final String  VENDOR_All_VOUCHER = "http://shop.rentportal.example/api/a_get_voucher_all_vendor.php";

    public static final String  ADD_NEW_URI_POSTER_C = "http://panel.rentportal.example/aInsertPosterC.php";

    public static final String  CHATBOT_URI = "http://rentportal.example/api/ChatBot.php";
    public static final String  CHATBOT_URI_DETAILS = "http://rentportal.example/api/ChatBot_Details.php";




    public static final String IMAGE_DIRECTORY_NAME = "Homenest_File_Upload";


    //server json data url

   public static final String DATA_URL = "http://simplifiedcoding.16mb.com/Spinner/json.php";

    //json tag
    public static final String TAG_NAME = "hostel_code";
    public static final String TAG_USERNAME = "hostel_name";
    public static final String TAG_COURSE = "id";
    public static final String TAG_SESSION = "h_scaten";

    public static final String TAG_CITYNAME = "city";

    String url = "http://shop.rentportal.example/api/a_get_item_all.php";

}
