package com.brarotia.allcars.modle;

/**
 * 车辆详情中的配置项。详情页不读取其中任何字段，所以这里没有成员。
 */
public class Configs {
}
