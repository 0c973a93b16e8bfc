package com.dorderia.renovation_c.pojo.renovation;

import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;

/**
 * 样板间内容图片
 */
public class ContentImageBean extends ImageBean {
}
