package com.garvato.business.sensitivewords;

import com.garvato.common.core.CoreService;

/**
 * 描述：敏感词相关。
 */
public interface SensitiveWordChecker extends CoreService {

    /**
     * 是否包含财经敏感词。
     *
     * @param words 要验证的字符串。
     * @return 真则包含。
     */
    boolean containFinanceSensitiveWord(String words);

    /**
     * 是否包含违禁词。
     *
     * @param words 要验证的字符串。
     * @return 真则包含。
     */
    boolean containHighSensitiveWord(String words);

}
