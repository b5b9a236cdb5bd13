/*
 * Holds the car-source list query filters as public mutable fields on one shared, lazily created
 * instance. Callers read and write fields directly on the object from getInstance(), so a change
 * made by one caller is seen by all others until someone resets it. String filters start empty,
 * IDs and most ints start at 0, and OrderByType, PublishStatus and IsComplete start at 1.
 */
package com.brarotia.allcars.modle;

import java.io.Serializable;

/**
 *车源列表网络访问单例类
 */
public class NetRequestData implements Serializable {
    /**
     * volatile ensures that other threads see the fully built object once the double-checked lock
     * below publishes the reference.
     */
    private static volatile NetRequestData netRequestData=null;
        /**
         * Only creation of the instance is synchronized; reads and writes of these public fields
         * have no locking.
         */
        public String LicenseDateFrom="";//上牌日期从
        public int TrimId=0;//车款ID
        public String  CreateTimeTo="" ;//录入日期结束
        public String makeName="";  //品牌名称
        public int CarStatus=0;//车源状态
        public int OrderByType=1;//排序方式
        public String LicenseDateEnd="";//上牌日期至
        public String modelName="";// 车型名称
        public int MakeId=0;//品牌ID
        public String BodyColor="";//车身颜色
        public int ModelId=0;//车型ID
        public String Area="";// 地区
        public String CarName="";  //  车名称
        public String MiliageMax=""; //  里程区间止
        public String EmissionRegion="";// 排放区间
        public String CreateTimeFrom="";// 录入日期起始
        public String SaleOperationSrc="";// 车源来源
        public String City="";// 城市
        public String AreaName="";// 地区名
        public String ExhaustRegionMax="";//  排量搜索范围（上浮）
        public String Transmission="";// 变速箱类型
        public String MileageMin="";// 里程区间起
        public String CarBodyStyle="";// 车身类型
        public String PriceMin="";// 价格区间起
        public String EmissionStandard="";// 排放标准
        public String  VehicleId="";// 车源Id
        public String PriceMax="";// 价格区间止
        public String ExhaustRegionMin="";// 排量搜索范围（下浮）
        public int OrderByField=0;//排序字段
        public String CityName="";//城市名
        public int PublishStatus=1; //车源发布状态
        public int IsComplete=1;//车型是否补全
        public String StockId="";//车源编号
        public String DataRecorderId="";//车源Id
        /**
         * The first check skips the lock once the instance exists. The second check, inside the
         * lock, stops two threads that both saw null from each creating their own instance.
         */
        public static  NetRequestData getInstance(){
            if (netRequestData==null) {
                synchronized(NetRequestData.class){
                    if (netRequestData==null) {
                        netRequestData=new NetRequestData();
                    }
                }
            }
            return netRequestData;
        }
}
