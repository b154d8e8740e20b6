/*
 * Names the kinds of navigation link that each registered route reports as its match code, with
 * Invalid meaning no match.
 */
package com.yy.mobile.ui.utils.rest;

public enum ApiMathCode {
	Invalid,
	Login, //登录
	Register, //注册
	JoinChannel, //进入频道
	JoinChannel2, //进入频道2
	JoinSubChannel, //进入子频道
	GoWebInNewWindow, //新窗口打开网页
	UserInfo, //个人信息
	IM_MESSAGE,
	FeedBack, //反馈
	GameVoiceCenter, // 游戏语音跳转
	GameVoiceChannel,
	GameVoiceChannelByType,
	MainTab, //主界面跳转
	Chat,
	Jump,
	InviteCall,
	PopWeb,
}
