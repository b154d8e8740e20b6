package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.yy.mobile.framework.R;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a message into rich text with the filters of the features asked for. One filter per
 * feature is kept, so a span click listener set for a feature applies to every text after.
 */
public class RichTextManager {

    public enum Feature {
        EMOTICON,
        ATMEMBER,
        IMAGE,
        VOICE,
        CHANNELAIRTICKET,
        GROUPTICKET
    }

    private static final RichTextManager INSTANCE = new RichTextManager();

    private final Map<Feature, BaseRichTextFilter> filters = new EnumMap<>(Feature.class);

    public static RichTextManager getInstance() {
        return INSTANCE;
    }

    private synchronized BaseRichTextFilter filter(Feature feature) {
        BaseRichTextFilter filter = filters.get(feature);
        if (filter == null) {
            switch (feature) {
                case EMOTICON:
                    filter = new EmoticonFilter();
                    break;
                case ATMEMBER:
                    filter = new AtMemberFilter();
                    break;
                case IMAGE:
                    filter = new ImageFilter();
                    break;
                case VOICE:
                    filter = new ImVoiceFilter();
                    break;
                case CHANNELAIRTICKET:
                    filter = new ChannelTicketFilter(R.color.at_member_color);
                    break;
                default:
                    filter = new YGroupTicketFilter(R.color.at_member_color);
                    break;
            }
            filters.put(feature, filter);
        }
        return filter;
    }

    public void setSpanClickListener(Feature feature, BaseRichTextFilter.OnSpanClickListener listener) {
        filter(feature).setSpanClickListener(listener);
    }

    public void clearSpanClickListener(Feature feature) {
        filter(feature).setSpanClickListener(null);
    }

    /** The text with the spans of the features. */
    public Spannable getSpannableString(Context context, CharSequence text, List<Feature> features) {
        return getSpannableStringWithFilterSet(context, text, features, null);
    }

    /**
     * As getSpannableString, handing the data to each filter; a list of @mention details goes to
     * the @mention filter in place of its own scan.
     */
    @SuppressWarnings("unchecked")
    public Spannable getSpannableStringWithFilterSet(Context context, CharSequence text, List<Feature> features,
                                                     Object extra) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        if (features != null) {
            for (Feature feature : features) {
                BaseRichTextFilter filter = filter(feature);
                if (filter instanceof AtMemberFilter && extra instanceof List) {
                    ((AtMemberFilter) filter).parseSpannableWithNick(context, spannable,
                            (List<AtMemberFilter.AtInfo>) extra);
                } else {
                    filter.parseSpannable(context, spannable, Integer.MAX_VALUE, Integer.MAX_VALUE, extra);
                }
            }
        }
        return spannable;
    }

    /** Sets the spans of every feature on the text, images within maxWidth x maxHeight. */
    public void filterAll(Context context, Spannable text, int maxWidth, int maxHeight, Object tag) {
        for (Feature feature : Feature.values()) {
            filter(feature).parseSpannable(context, text, maxWidth, maxHeight, tag);
        }
    }
}
