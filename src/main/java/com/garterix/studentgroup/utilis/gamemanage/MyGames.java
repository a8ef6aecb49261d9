/*
 * Holds one game record whose fields mirror the student_game columns from name onward.
 * GameDatabaseHelper fills it through either the constructor or the setters, and reads it back
 * through the getters when writing rows. gameid is the value used to match rows in updates,
 * deletes and lookups.
 */
package com.garterix.studentgroup.utilis.gamemanage;

public class MyGames {

    private String gameName;
    private int length;
    private int endLength;
    /**
     * Compared for exact string equality by the helper's two status queries.
     */
    private String statu;
    private int gameid;
    private String imageUrl;
    private String gameUrl;
    private String apkName;

    /**
     * Package-private, used by the helper's readers, which then fill every field through setters.
     */
    MyGames(){

    }

    /**
     * gameid comes before statu here, matching the column order the helper reads from the cursor
     * in getMyGames.
     */
    public MyGames(String gameName, int length,int endLength,int gameid,String statu,String imageUrl,String gameUrl,String apkName) {
        this.gameName = gameName;
        this.length = length;
        this.endLength=endLength;
        this.statu = statu;
        this.gameid=gameid;
        this.imageUrl=imageUrl;
        this.gameUrl = gameUrl;
        this.apkName = apkName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getEndLength() {
        return endLength;
    }

    public void setEndLength(int endLength) {
        this.endLength = endLength;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }
}
