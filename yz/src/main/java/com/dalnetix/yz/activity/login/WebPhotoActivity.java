package com.dalnetix.yz.activity.login;

import com.dalnetix.yz.activity.WebListActivity;

/**
 * 带图片上传的网页页面(意见反馈):与 WebListActivity 相同的参数(webUrl、type)和文件选择
 */
public class WebPhotoActivity extends WebListActivity {
}
