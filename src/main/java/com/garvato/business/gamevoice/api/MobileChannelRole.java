/*
 * Ranks a user's standing in a mobile channel by a number: 0 is the owner, 10 an admin, 99 a
 * member and 100 a visitor. getRole maps a server number back to a constant, and the predicates
 * test membership or admin rights by comparing these numbers.
 */
package com.garvato.business.gamevoice.api;

/**
 * 说明：移动频道权重列表
 * 
 */
public enum MobileChannelRole {

	//频道拥有者
	Chair(0),
	// 频道管理员
	Admin(10),
	// 频道成员
	Member(99),
	//游客，未加入频道的用户
	JustVisitor(100);
	
	private int mNumber;

	private MobileChannelRole(int number) {
		mNumber = number;
	}

	/**
	 * Any number outside the four known values, such as 5 or -1, falls back to JustVisitor, which
	 * gets no member rights.
	 */
	public static MobileChannelRole getRole(int number) {
	    if (number == 0) {
	        return Chair;
	    } else if (number == 10) {
	        return Admin;
	    } else if (number == 99) {
	        return Member;
	    } else if (number == 100) {
	        return JustVisitor;
	    }
		return JustVisitor;
	}
	
	/**
	 * Returns the display label. JustVisitor gets the last label, and so would any number other
	 * than 0, 10 or 99.
	 */
	public String getRoleName() {
	    if (mNumber == 0) {
	        return "会长";
        } else if (mNumber == 10) {
            return "管理员";
        } else if (mNumber == 99) {
            return "会员";
        }
	    return "游客";
	}

	public int number() {
		return mNumber;
	}
	
	/**
	 * True for Chair, Admin and Member; only JustVisitor is excluded.
	 */
	public boolean moreThanMember() {
		if (mNumber == Chair.number() || mNumber == Admin.number() || mNumber == Member.number()) {
			return true;
		}
		return false;
	}
	
	public boolean isAdmin() {
	    if (mNumber == Admin.number()) {
	        return true;
	    }
	    return false;
	}
	
	public boolean isOwner() {
	    if (mNumber == Chair.number()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * 是否拥有管理员权限（管理员 || 会长）
	 */
	public boolean hasAdminPower() {
		if (mNumber == Chair.number() || mNumber == Admin.number()) {
			return true;
		}
		return false;
	}
}
