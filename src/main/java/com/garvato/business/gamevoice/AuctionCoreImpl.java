/*
 * Tracks a single auction round for the current channel. The listener methods change two fields
 * from server events: auctionState holds the round's AuctionData and an ended flag, and
 * currentResult holds the price and bidder currently in force. The query methods read those fields
 * to report the data, the price and the unit, and to decide whether a bid is allowed.
 * startAuction, stopAuction, requestChannelInfo and sendChannelMessage only forward to the
 * strategy cores. Their effects show up only when a later event reaches one of the listeners. A
 * round counts as active only while auctionState exists and is not ended.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.service.resp.AddPriceAuctionResp;
import com.garvato.business.strategy.service.resp.EndAuctionResp;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.strategy.service.response.AuctionStatusText;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

public class AuctionCoreImpl extends CoreClientBase implements GameVoiceAuctionClient {

    /**
     * Wraps the server's AuctionData with an ended flag. Every getter tolerates a null auction and
     * then reports id 0, start price 0 and unit "元".
     */
    private static final class AuctionState {
        AuctionData auction;

        public AuctionState(AuctionData obj, boolean isEnd) {
            this.auction = obj;
            this.ended = isEnd;
        }

        private boolean ended;

        public void markEnded() {
            this.ended = true;
        }

        public long getAuctionId() {
            return (null == auction ? 0 : auction.idMain);
        }

        public int getStartPrice() {
            return (null == auction ? 0 : auction.startPrice);
        }

        public String getUnitName() {
            return (null == auction ? "元" : auction.unitStr);
        }

        /**
         * A null auction counts as ended, so a state built from null data is never active.
         */
        public boolean isEnded() {
            return (null == auction || ended);
        }
    }


    /**
     * Null until a round is seen, and reset to null on channel join. After a round ends it is kept
     * with its flag set, so isCurrentAuction still recognises late messages for that round's id.
     */
    private AuctionState auctionState;
    // 当前竞拍结果
    private EndAuctionResp.Data currentResult;

    public AuctionCoreImpl() {
        // Registers this instance so the methods marked @CoreClientListener can have events
        // dispatched to them.
        CoreManager.registerAnnotatedClient(this);
    }

    private boolean hasActiveAuction() {
        return null != auctionState && !auctionState.isEnded();
    }

    /**
     * Matching is by idMain only. It also matches an ended round, and a null message or no state
     * gives false.
     */
    private boolean isCurrentAuction(AuctionData msg) {
        return (null != auctionState
            && msg != null
            && (auctionState.getAuctionId() == msg.idMain));
    }

    @Override
    public void stopAuction(long auctionId) {
        // Only sends the request. The local state changes later, when onGetEndAction handles the
        // response.
        CoreManager.getCore(GmStrategyApi.class).endAuction(auctionId);
    }

    @Override
    public AuctionData getAuctionData() {
        // Returns null for an ended round even though auctionState still holds its data.
        return hasActiveAuction() ? auctionState.auction : null;
    }

    @Override
    public void requestChannelInfo(long subSid) {
        // The current top sid is passed as both of the first two arguments.
        CoreManager.getCore(GameStrategyApi.class).queryAuction(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
            CoreManager.getGameVoiceSupport().getCurrentTopSid(), subSid);
    }

    @Override
    public int getStatus() {
        // Precedence is the current result's price, then the known round's start price (even if
        // that round ended), then 0. Example: a round starts at 100 with no bidder, so
        // currentResult is seeded from startPrice and 100 is reported.
        return (null != currentResult ? currentResult.getPrice() :
            (null != auctionState ? auctionState.getStartPrice() : 0));
    }

    @Override
    public void sendChannelMessage(long topSid, int auctionState, String message) {
        // The int parameter shadows the field name and is passed straight through.
        CoreManager.getCore(GameStrategyApi.class).addAuctionPrice(topSid, auctionState, message);
    }

    @Override
    public boolean checkPermission(int price) {
        // 1， 本轮竞拍开始，还没有竞拍结果， 则price 必须 >= 起拍价
        // 2， 已有高于起拍价的竞拍结果, 则price 必须 > 当前最高竞拍价
        // 3， 如果拍卖结束，是不能加价的
        if (auctionState == null || auctionState.isEnded()) {
            MLog.info("AuctionCoreImpl", "canSendAuction mCurrentData null");
            return false;
        }
        // Example: start price 100 and last price 120 accept only bids above 120. If the last
        // price equals 100, control falls through and a bid of 100 is accepted.
        if (null != currentResult && currentResult.getLastPrice() > auctionState.getStartPrice()) {
            return price > currentResult.getLastPrice();
        }
        return price >= auctionState.getStartPrice();
    }

    @Override
    public String getTitle() {
        // The unit name serves as the title, with "元" when no round has been seen.
        return (null == auctionState ? "元" : auctionState.getUnitName());
    }

    @Override
    public ActionResult getOwnerInfo() {
        // 当前人员是否有拍卖权限, 黄马及以上
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() < 200) {
            // Refused when the speaker count from IChannelMemberClient is below 200. Only after
            // that check is the active round checked.
            return new ActionResult(false, "黄马及以上才可以发起拍");
        }
        // DEFAULT is returned when no round is active or its data is empty. Otherwise an
        // unfinished round blocks starting another.
        if (getAuctionData() == null || getAuctionData().isEmpty()) {
            return ActionResult.DEFAULT;
        }
        return new ActionResult(false, "当前有尚未结束的拍");
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onAddAuctionPrice(boolean success, AddPriceAuctionResp resp) {
        if (null == resp) {
            return;
        }
        if (resp.isSuccess()) {
            // currentResult is replaced on any successful response, even with no active round. The
            // round's current item and the status text are updated only while a round is active.
            currentResult = resp.getData();
            if (hasActiveAuction() && null != currentResult) {
                AuctionData auction = auctionState.auction;
                auction.setCurrentItem(new AuctionData.Item(currentResult));
                // The status text carries the new current item and is attributed to that item's
                // uid, parsed as a long.
                CoreManager.getGameVoiceSupport().addAuctionMessage(new AuctionStatusText(auction.idMain, auction.current, auction.unitStr), StringUtils.safeParseLong(auction.current.uid));
            }
        }
        // 竞拍结束
        if (resp.isEnd() && hasActiveAuction()) {
            // The end flag is checked after the success branch, so one response can both record a
            // bid and close the round. The closing text is built with 2 and lastUid, and the
            // result is cleared.
            AuctionData auction = auctionState.auction;
            MLog.warn("AuctionCoreImpl", "onAddAuctionPrice meet resp is end..");
            CoreManager.getGameVoiceSupport().addAuctionMessage(new AuctionStatusText(auction, 2), auction.lastUid);
            auctionState.markEnded();
            currentResult = null;
        }
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onGetCurrentAuction(AuctionData data) {
        // Null data is ignored. Empty data ends an active round and sends onEndAction(true, ""),
        // while empty data with no active round changes nothing.
        if (null == data || data.isEmpty()) {
            if (null != data && hasActiveAuction()) {
                auctionState.markEnded();
                notifyCoreEvent(IChanActivityClient.class, "onEndAction", true, "");
            }
            return;
        }
        // 同一轮竞拍的重复消息，丢弃
        if (isCurrentAuction(data)) {
            // A message with the known id is dropped even when that round already ended, so an
            // ended round is not restarted by a late copy.
            MLog.debug("AuctionCoreImpl", "redundant information from server..");
            return;
        }
        AuctionData.Item item = data.current;
        // If a current item exists and its uid is not the starter's, currentResult is seeded from
        // that bid. Example: an item price "150" from another user gives price 150. Otherwise it
        // is seeded from startPrice and the starter.
        if (null != item && !data.isStarter(item.getUid())) {
            currentResult = new EndAuctionResp.Data(data.idMain, StringUtils.safeParseInt(item.price), data.topSid, data.subSid, item.nickName, StringUtils.safeParseLong(item.uid), "");
        } else {
            currentResult = new EndAuctionResp.Data(data.idMain, data.startPrice, data.topSid, data.subSid, data.nickName, data.startUid, "");
        }
        CoreManager.getGameVoiceSupport().addAuctionWarningMessage();
        // The new round replaces any earlier state, and only then is onStartAction sent with the
        // data.
        auctionState = new AuctionState(data, false);
        notifyCoreEvent(IChanActivityClient.class, "onStartAction", data);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onGetEndAction(EndAuctionResp data) {
        if (null == data) {
            // A null response is reported as a failed end with a fixed reason.
            notifyCoreEvent(IChanActivityClient.class, "onEndAction", false, "结束拍失败");
            return;
        }
        // An end flag counts as success even when isSuccess is false.
        boolean success = (data.isSuccess() || data.isEnd());
        boolean isCurrentMsg = isCurrentAuctionResp(data);
        // 1， 仅处理当前轮的竞拍
        if (isCurrentMsg) {
            if (success && hasActiveAuction()) {
                AuctionData auction = auctionState.auction;

                // Copies the final last and end bidder fields onto the held AuctionData before the
                // closing text is built from it.
                auction.lastPrice = data.getLastPrice();
                auction.lastNickName = data.getLastNickName();
                auction.lastUid = data.getLastUid();

                auction.endNickName = data.getEndNickName();
                auction.endUid = data.getEndUid();

                CoreManager.getGameVoiceSupport().addAuctionMessage(new AuctionStatusText(auction, 2), auction.lastUid);

                auctionState.markEnded();
                currentResult = null;
            }
            // onEndAction is sent for every response about the current round, successful or not.
            // Responses for other ids are only logged.
            notifyCoreEvent(IChanActivityClient.class, "onEndAction", success, data.getReason());
        }
        MLog.info("AuctionCoreImpl", "onGetEndAction isCurrentMsg:%b success:%b", isCurrentMsg, success);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // Only auctionState is cleared; currentResult keeps its value.
        auctionState = null;
        notifyCoreEvent(IChanActivityClient.class, "onEndAction", true, "");
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onStartAction(AuctionData data) {
        // Null or unsuccessful start messages are ignored.
        if (null == data || !data.isSuccess()) {
            return;
        }
        AuctionData.Item item = data.current;
        // Same seeding as onGetCurrentAuction, but it runs before the id check, so a repeated
        // start for the same round still resets currentResult.
        if (null != item && !data.isStarter(item.getUid())) {
            currentResult = new EndAuctionResp.Data(data.idMain, StringUtils.safeParseInt(item.price), data.topSid, data.subSid, item.nickName, StringUtils.safeParseLong(item.uid), "");
        } else {
            currentResult = new EndAuctionResp.Data(data.idMain, data.startPrice, data.topSid, data.subSid, data.nickName, data.startUid, "");
        }
        // Only a new id replaces the state and posts the start text, built with 0 and attributed
        // to startUid.
        if (!isCurrentAuction(data)) {
            CoreManager.getGameVoiceSupport().addAuctionWarningMessage();
            auctionState = new AuctionState(data, false);
            CoreManager.getGameVoiceSupport().addAuctionMessage(new AuctionStatusText(data, 0), data.startUid);
        }
    }

    private boolean isCurrentAuctionResp(EndAuctionResp msg) {
        // Same id match as isCurrentAuction, applied to an end response's getAuctionId.
        return (null != auctionState
            && msg != null
            && (auctionState.getAuctionId() == msg.getAuctionId()));

    }

    @Override
    public void startAuction(String auctionName, int startPrice, String unit,
                             int rangePrice, int durationMin, String remark) {
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        long uid = CoreManager.getAuthCore().getUserId();
        // Without user info, the uid written as text stands in as the nickname.
        String nickname = userInfo == null ? String.valueOf(uid) : userInfo.nickName;
        // The duration is sent in seconds, so durationMin 5 becomes 300.
        CoreManager.getCore(GameStrategyApi.class).setAuction(auctionName, startPrice, unit,
            rangePrice, uid, nickname, durationMin * 60, remark);
    }
}
