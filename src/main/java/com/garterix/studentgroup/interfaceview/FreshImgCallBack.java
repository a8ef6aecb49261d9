/*
 * Callback that lets image-picking code ask its host to open the gallery, update the shown image
 * or preview one by index.
 */
package com.garterix.studentgroup.interfaceview;

/**
 * 执行刷新图片操作的接口
 */

public interface FreshImgCallBack {

    /**
     * 打开图库
     */
    void openGallery();

    void updateGvImgShow(int index);
    /**
     * 预览图片
     */
    void previewImg(int index);
}
