/*
 * Serializable value holder for one game entry: its identity, display text, classification,
 * download URL, start and end length values, a progress value, a status string and the APK package
 * name. The constructor sets all seventeen fields at once, and every field then has its own getter
 * and setter. No method checks or derives a value, so keeping fields such as progress and the two
 * length values consistent is up to the callers.
 */
package com.garterix.studentgroup.game.bean;

import java.io.Serializable;

public class GameAllListDatas implements Serializable {


	private int gameID;
	private String name;
	private String size;
	private int player;
	private String make;
	private String gameType;
	private int type;
	private String pinying;
	private String path;
	/**
	 * These two boolean fields start with a capital letter, so the setters below assign them
	 * without "this.", and their getters use the "get" prefix rather than "is".
	 */
	private boolean NewGame;
	private boolean HotGame;
	private String gameDownloadUrl;
	private  int startLength;
	private  int  endLendth;
	private   float  progress;
	private String status;
    private String apkPackageName;
	/**
	 * The parameter order is not the field order. Here pinying comes right after name and before
	 * size, while in the field list it sits after type. Swapped String arguments still compile, so
	 * callers must follow this signature.
	 */
	public GameAllListDatas(int gameID, String name2, String pinying2, String size2, int player2, String make2, String gameType2, int type2, String path2,
							boolean newGame, boolean hotGame, String gameDownloadUrl, int start, int end, float progress, String status ,String apkPackageName) {
		super();
		this.gameID = gameID;
		this.size = size2;
		this.name = name2;
		this.player = player2;
		this.make = make2;
		this.gameType = gameType2;
		this.type = type2;
		this.pinying = pinying2;
		this.path = path2;
		this.NewGame = newGame;
		this.HotGame = hotGame;
		this.gameDownloadUrl = gameDownloadUrl;
		// The start and end values are stored as given, and nothing here checks them against each
		// other or against progress.
		this.startLength=start;
		this.endLendth=end;
		this.progress=progress;
		this.status=status;
        this.apkPackageName=apkPackageName;
	}

	public void setGameID(int gameID) {
		this.gameID = gameID;
	}

	public int getGameID() {
		return gameID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPlayer() {
		return player;
	}

	public void setGameType(String gameType) {
		this.gameType=gameType;
	}
	public String getSize() {
		return size;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getGameType() {
		return gameType;
	}

	public void setPlayer(int player) {
		this.player = player;
	}

	public String getMake() {
		return make;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPinying() {
		return pinying;
	}

	public void setPinying(String pinying) {
		this.pinying = pinying;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}


	public void setHotGame(boolean hotGame) {
		HotGame = hotGame;
	}

	public void setNewGame(boolean newGame) {
		NewGame = newGame;
	}

	public boolean getHotGame() {
		return this.HotGame;
	}
	public boolean getNewGame() {
		return  this.NewGame;
	}

	public String getGameDownloadUrl() {
		return gameDownloadUrl;
	}

	public void setGameDownloadUrl(String gameDownloadUrl) {
		this.gameDownloadUrl = gameDownloadUrl;
	}

	public int getEndLendth() {
		return  this.endLendth;
	}

	public void setEndLendth(int endLendth) { this.endLendth=endLendth;}

	public int getStartLength() { return this.startLength;}

	public void setStartLength(int startLength) {this.startLength=startLength;}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
    public  String getApkPackageName() {
        return  this.apkPackageName;
    }
    public  void setApkPackageName(String apkPackageName) {
        this.apkPackageName=apkPackageName;
    }


}
