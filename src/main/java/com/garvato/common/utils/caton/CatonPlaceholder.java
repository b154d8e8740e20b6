package com.garvato.common.utils.caton;

/**
 * 占位类
 */
class CatonPlaceholder {

}
