/*
 * Registers two channel-joining routes under the "gamevoice" authority. One pattern has two
 * segments after "channel" and the other has three. Both run() bodies are identical. They take the
 * Activity and Uri from getParam(), then on the UI thread count the path segments to find where
 * sid and subsid sit. They parse both with safeParseLong, report the join through the statistic
 * core, and navigate with NavigationUtils.toChannelOrRoom. Because ids are picked by segment count
 * and not by which pattern matched, either route handles both link shapes the same way.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApi;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.statistic.IStatisticCore;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class GameVoiceCenterAPIList implements IRestApiList{
    /**
     * Authority shared by both routes, so they differ only in path pattern.
     */
    private static final String GAMEVOICE_CENTER = "gamevoice";

    @Override
    public List<IRestApi> getList() {
        List<IRestApi> list = new ArrayList<>();
        list.add(gotoGameVoiceChannel());
        list.add(gotoGameVoiceChannelByType());
        return list;
    }

    /**
     * gamevoice/channel/channel_sid/subchannel_sid
     * 路径多一段时，从第 3、4 段读取 sid 和 subsid
     */
    public IRestApi gotoGameVoiceChannel(){
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.GameVoiceChannel;
            }

            @Override
            public String getAuthority() {
                return GAMEVOICE_CENTER;
            }

            @Override
            public String getPath() {
                // Matches gamevoice/channel/sid/subsid, giving three path segments: channel, sid,
                // subsid.
                return "channel/#/#";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                final Activity act = param.context;
                final Uri uri = param.uri;
                act.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        List<String> params = uri.getPathSegments();
                        long sid;
                        long subsid;
                        // For gamevoice/channel/10/20 the segments are [channel, 10, 20], size 3,
                        // so sid is 10 and subsid 20.
                        if(params.size()==3){   // channel/sid/subsid
                            sid = StringUtils.safeParseLong(params.get(1));
                            subsid = StringUtils.safeParseLong(params.get(2));
                        }else{
                            // Any other size reads indexes 2 and 3, so a gamevoice/channel/1/10/20
                            // link skips segment 1 and gives sid 10, subsid 20. This branch needs
                            // at least four segments.
                            sid = StringUtils.safeParseLong(params.get(2));
                            subsid = StringUtils.safeParseLong(params.get(3));
                        }
                        // The join is reported with the parsed sid before navigation, so a sid
                        // that fails to parse is reported as whatever safeParseLong returns.
                        CoreManager.getCore(IStatisticCore.class).reportJoinChannel(String.valueOf(sid));
                        NavigationUtils.toChannelOrRoom(act, sid, subsid);
                    }
                });
            }
        };
    }

    /**
     * gamevoice/channel/type/channel_sid/subchannel_sid
     * 路径只有三段时，从第 2、3 段读取 sid 和 subsid
     */
    public IRestApi gotoGameVoiceChannelByType(){
        return new NavRestApi() {
            @Override
            public ApiMathCode getMatchCode() {
                return ApiMathCode.GameVoiceChannelByType;
            }

            @Override
            public String getAuthority() {
                return GAMEVOICE_CENTER;
            }

            @Override
            public String getPath() {
                // Matches gamevoice/channel/type/sid/subsid, four segments after the authority,
                // with the type segment ignored by the code below.
                return "channel/#/#/#";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                final Activity act = param.context;
                final Uri uri = param.uri;
                act.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        List<String> params = uri.getPathSegments();
                        long sid;
                        long subsid;
                        // Same selection as the route above: three segments read indexes 1 and 2,
                        // any other count reads indexes 2 and 3.
                        if(params.size()==3){   // channel/sid/subsid
                             sid = StringUtils.safeParseLong(params.get(1));
                             subsid = StringUtils.safeParseLong(params.get(2));
                        }else{
                            sid = StringUtils.safeParseLong(params.get(2));
                            subsid = StringUtils.safeParseLong(params.get(3));
                        }
                        // Reporting and navigation match the route above, so both routes count
                        // joins the same way.
                        CoreManager.getCore(IStatisticCore.class).reportJoinChannel(String.valueOf(sid));
                        NavigationUtils.toChannelOrRoom(act, sid, subsid);
                    }
                });
            }
        };
    }

}
