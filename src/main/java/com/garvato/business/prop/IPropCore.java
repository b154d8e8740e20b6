package com.garvato.business.prop;

import com.yy.mobilevoice.common.proto.money.YypMoney;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.revenue.GetAnchorRecvPropsResponse;
import com.garvato.business.revenue.GetRecvPropsRecResponse;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.business.revenue.UsedMultipleResponse;
import com.garvato.common.core.CoreService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 礼物模块的核心接口，对UI层提供所有需要的数据融合能力。
 */
public interface IPropCore extends CoreService {

    /**
     * Groups shown as gift pages. The value strings are stable keys.
     */
    enum PropPagerType {
        /**
         * 普通
         */
        NORMAL("normal"),
        /**
         * 魔法
         */
        MAGIC("magic"),
        PACKAGE("package");

        private String value;

        PropPagerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 礼物选中接收者
     */
    public interface OnGiftSelectListener {
        void onSelectGiftInfo(PropsModel propsModel);
    }

    /**
     * 触发礼物列表刷新。
     */
    void reloadPropList();

    /**
     * 获取批量送礼物的消息流。
     * @return {@link UsedMultipleResponse}包装的消息流。
     */
    Observable<UsedMultipleResponse> observeMultiGifts();

    /**
     * 查询主播收到的礼物。
     * @param anchorUid 接收礼物的主播ID。
     * @return {@link GetAnchorRecvPropsResponse} 包装的数据。
     */
    io.reactivex.Maybe<GetAnchorRecvPropsResponse> requestAnchorRecvProps(long anchorUid);

    /**
     * 查询用户数字货币信息。
     * @return 数字货币列表。
     */
    io.reactivex.Maybe<List<YypMoney.Wallet>> queryWallets(List<YypMoney.MoneyType> moneyTypes);

    /**
     * 通过礼物id获取礼物信息
     * @param propId 礼物ID
     * @return 礼物信息，若不存在则返回null
     */
    PropsModel getPropById(long propId);

    /**
     * 获取礼物频道用户信息。
     * @return {@link ChannelUserInfo}包装的数据。
     */
    Observable<ChannelUserInfo> observeChannelUserInfo();

    /**
     * 判断礼物是否在背包中。
     */
    boolean hasPropsItem(long id);

    /**
     * 获取当前的全部礼物列表。
     * @return 本地持有的礼物列表。
     */
    List<PropsModel> getPropList();

    /**
     * 获取礼物分组后的分页信息。
     * @return 各分组对应的分页列表。
     */
    Map<PropPagerType, List<PropPageInfo>> getPagerMap();

    /**
     * 获取最近发送的一个礼物信息。
     * @return 最近发送的一个礼物信息。
     */
    UsedMessage getLastUsedMessage();

    /**
     * 获取实时送礼物的消息流。
     * @return {@link UsedMessage}包装的消息流。
     */
    Observable<UsedMessage> observeUsedMessage();

    /**
     * 获取当前 直播频道 已有的送礼物消息。
     * @return {@link UsedMessage}包装的消息队列。
     */
    List<UsedMessage> getUsedMessages();

    /**
     * 获取分组后的礼物分页信息流。
     * @return 按分组类型映射的分页列表流。
     */
    Observable<Map<PropPagerType, List<PropPageInfo>>> observePropPages();

    /**
     * 获取投递的字符串事件，非{@link String}类型事件会被过滤。
     * @return {@link String}封装的事件流。
     */
    Observable<String> observeStringEvents();

    /**
     * 用户自定义事件投递接口。
     * @param obj 自定义对象。
     */
    void postEvent(Object obj);

    /**
     * 查询收到的礼物记录。
     */
    io.reactivex.Maybe<GetRecvPropsRecResponse> requestRecvPropsRec(boolean isNeedFilter, long uid, long key);

    /**
     * Pays amount of the given money type from the user's wallet and emits the resulting wallet.
     */
    io.reactivex.Maybe<YypMoney.Wallet> payWallet(YypMoney.MoneyType moneyType, long amount, String remark);
}
