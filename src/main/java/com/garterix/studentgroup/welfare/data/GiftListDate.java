/*
 * Holds one gift in a gift list: its id, name and message, plus flags for hot, new and already
 * applied. The constructor sets all state, the setters change single fields, and the boolean
 * getters read the flags.
 */
package com.garterix.studentgroup.welfare.data;

public class GiftListDate {
	private String name;
	private String msg;
	private boolean hot;
	private boolean NewGift;
	private int giftId;
	private boolean isApplied;

	/**
	 * The applied argument is a boxed Boolean that is unboxed into a primitive field, so it must
	 * not be null.
	 */
	public GiftListDate(int giftId,String name, String msg, boolean hot, boolean newGift,Boolean applied) {
		this.name = name;
		this.msg = msg;
		this.hot = hot;
		NewGift = newGift;
		this.giftId =giftId;
		isApplied =applied;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public void setNewGift(boolean newGift) {
		NewGift = newGift;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public void setApplied(boolean isApplied) {
		this.isApplied = isApplied;
	}

	public boolean isApplied() {
		return isApplied;
	}

	public boolean isHot() {
		return hot;
	}

	public boolean isNewGift() {
		return NewGift;
	}

}
