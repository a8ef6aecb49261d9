package com.garterix.studentgroup.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One titled group of games, as GameHandpickAdapter shows it: the title over a grid of its games.
 */
public class GameBean implements Serializable {

	private String title;
	private List<GameAllListDatas> datas;

	public String getTitle() {
		return title;
	}

	public List<GameAllListDatas> getDatas() {
		return datas;
	}
}
