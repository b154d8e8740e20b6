/*
 * Describes one game a channel can offer. It is searchable by its integer id through token() and
 * can be passed in a Parcel. Only gamesLibraryId, gameLogo, gameName, pingyin and weight are
 * written to a parcel, so id, disable and check come back as 0 and false after unparceling.
 */
package com.garvato.business.gamevoice.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.search.local.SearchItem;

/**
 * 说明：频道游戏
 */
@DontProguardClass
public class GameNewInfo implements SearchItem, Parcelable {

	/** 游戏id:pc端为gameId，mobile为子游戏id, 这种情况下的游戏id关联的是子游戏 */
	public int id;
	/** 游戏库的id，pc端返回的参数;mobile端pc端返回字段不同gamesLibraryId */
	public String gamesLibraryId;
	/** 游戏的logo */
	public String gameLogo;
	/** 游戏的名字 */
	public String gameName;
	/** 游戏的拼音 */
	public String pingyin;
	/** 是否是置灰的的 */
	public boolean disable;
	/** 是否是选中的 */
	public boolean check;
	/** 权重 */
	public int weight;

	public GameNewInfo(String gamesLibraryId) {
		this.gamesLibraryId = gamesLibraryId;
	}

	public GameNewInfo() {
	}

	@Override
	public int token() {
		return this.id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor exactly. A new field
		// has to be added to both, at the same position.
		dest.writeString(this.gamesLibraryId);
		dest.writeString(this.gameLogo);
		dest.writeString(this.gameName);
		dest.writeString(this.pingyin);
		dest.writeInt(this.weight);
	}

	GameNewInfo(Parcel in) {
		this.gamesLibraryId = in.readString();
		this.gameLogo = in.readString();
		this.gameName = in.readString();
		this.pingyin = in.readString();
		this.weight = in.readInt();
	}

	public static final Parcelable.Creator<GameNewInfo> CREATOR = new GameNewInfoCreator();

}
