/*
 * Abstract base that adds nothing to BaseRichTextFilter; AtMentionFilter extends it.
 */
package com.garvato.business.im.util;

import com.yy.mobile.richtext.BaseRichTextFilter;

public abstract class RichTextSpanFilter extends BaseRichTextFilter {
}
