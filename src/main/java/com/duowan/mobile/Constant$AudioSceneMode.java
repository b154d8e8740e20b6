package com.duowan.mobile;

/**
 * Each name spells out the delay, flow and quality level of a preset. Ordinals follow declaration
 * order.
 */
public enum Constant$AudioSceneMode
{
  kAudioSceneLowDelayLowFlowSuperLowQualityVOIP,  kAudioSceneLowDelayLowFlowLowQualityVOIP,  kAudioSceneLowDelayNormalFlowMediumQualityVOIP,  kAudioSceneLowDelayNormalFlowMediumQualityCommon,  kAudioSceneNormalDelayNormalFlowMediumQualityCommon,  kAudioSceneNormalDelayNormalFlowHighQualityBroadCast,  kAudioSceneNormalDelayNormalFlowHighQualityMusicBroadCast,  kAudioSceneLowDelayLowFlowHighQualityHDVOIP,  kAudioSceneLowDelayNormalFlowHighQualityHDVOIP,  kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast;
}
