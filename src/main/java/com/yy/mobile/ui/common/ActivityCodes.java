/*
 * Integer request and result codes for activity results, kept as one table so the values stay
 * distinct from each other. Related codes share a thousand block: payment in 1000, photo and video
 * picking in 2000, chat in 3000 and 5000, portrait and validation in 4000, tag photo codes in 6100
 * to 6900, and certification in 7000.
 */
package com.yy.mobile.ui.common;

public class ActivityCodes {
    
    /**
     * The confirm request and its completion result are consecutive numbers, 1001 and 1002.
     */
    public static final int REQUEST_CODE_YY_PAY_DO_CONFIRM = 1001;//支付确认
    public static final int RESULT_CODE_YY_PAY_DO_CONFIRM = 1002;//支付完成
    
    public static final int REQUEST_WEB_CHOOSE_FILE = 2001;
    public static final int REQUEST_CODE_CAMERA_AS_PHOTO = 2002;
    public static final int REQUEST_PHOTO_SELETED = 2003;
    public static final int REQUEST_CODE_GALLERY_AS_PHOTO = 2005;
    
    public static final int REQUEST_CODE_SELF_PHOTO_GALLERY_UPLOAD = 2006;// 自由图集上传图片
        
    public static final int REQUEST_CODE_SELF_VIDEO_UPLOAD = 2007;//自由视频秀上传视频
        
    public static final int REQUEST_CODE_GALLERY_AS_PORTRAIT = 4003;//头像上传
    public static final int REQUEST_CODE_CHAT = 3001;
    public static final int RESULT_CODE_CHAT = 3002;
    public static final int RESULT_CODE_VALIDATE = 4001;
    public static final int RESULT_ACTION_VIDEO_CAPTURE = 4002;
    

    public static final int REQUEST_CODE_MY_CHAT = 5001;
    public static final int RESULT_CODE_MY_CHAT_SUCC = 5002;
    public static final int RESULT_CODE_MY_CHAT_ERROR = 5003;
    public static final int REQUEST_CODE_SHARP_GIRL_UPLOAD = 5005; //小美女上传
    
    /**
     * MIN and MAX are the bounds of a numeric range, and the three tag photo codes 6101 to 6103
     * lie inside it.
     */
    public static final int REQUEST_CODE_TAG_MIN = 6100;
    public static final int REQUEST_CODE_TAG_CAMERA_AS_PORTRAIT = 6101;
    public static final int REQUEST_CODE_TAG_GALLERY_AS_PORTRAIT = 6102;
    public static final int REQUEST_CODE_TAG_GALLERY_MULTI_AS_PORTRAIT = 6103;
    public static final int REQUEST_CODE_TAG_TASK_MAX = 6900;
    
    //认证编号
    public static final int REQUEST_CODE_CERTIFY = 7000;
    //审核通过
    public static final int RESULT_CODE_CERTIFY_SUCC = 7001;
    //未通过审核需要继续认证
    public static final int RESULT_CODE_CERTIFY_FAIL = 7002;
}
