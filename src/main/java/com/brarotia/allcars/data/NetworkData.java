/*
 * Sends the app's HTTP requests through one shared static HttpUtils and delivers each result to a
 * DataCallBack once the response arrives. Each method builds a GET or POST and, on success, parses
 * the body with fastjson. List replies go through JSON.parseObject with a TypeReference, single
 * objects through FastJsonTools, and getXMLData passes the raw text. On any failure the callback
 * receives null, so callers must treat null as an error. The constructor tunes the shared client,
 * but the static methods never construct an instance, so those settings apply only after something
 * calls new NetworkData().
 */
package com.brarotia.allcars.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brarotia.allcars.modle.ArticleData;
import com.brarotia.allcars.modle.BuyCarCarData;
import com.brarotia.allcars.modle.CarBrand;
import com.brarotia.allcars.modle.CarInfoDetailData;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.CarMakeBySearch;
import com.brarotia.allcars.modle.City;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.RequestBack;
import com.brarotia.allcars.modle.SubmitCarData;
import com.brarotia.allcars.utils.FastJsonTools;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * xutils网络数据获取
 */
public class NetworkData
{
	/**
	 * 接口域名
	 */
	public static final String Domain = "http://legacy-api.example/";

	public static final String Domain_whm = "http://verify.example/";

	/**
	 * This interface has an error path, but every method here takes DataCallBack, which has none:
	 * a failure calls it with null.
	 */
	public interface NetworkDataCallBack<T>
	{
		void ExeDataCallBack(T responseData);

		void ExeDataCallError(String erroString);
	}

	/**
	 * The one callback type the request methods take: it fires once per request, with parsed data
	 * on success or null on failure.
	 */
	public interface DataCallBack<T>
	{
		void dataCallback(T responseData);
	}

	/**
	 * Shared by every request method and by every NetworkData instance, so constructor settings
	 * affect all later calls.
	 */
	private static HttpUtils httpUtils = new HttpUtils();

	public NetworkData()
	{
		// 设置请求的缓存时间
		httpUtils.configCurrentHttpCacheExpiry(0 * 1000);
		// 0 * 1000 ms is zero, so no response is served from the client's HTTP cache.
		httpUtils.configDefaultHttpCacheExpiry(0 * 1000);

		// 设置线程池大小
		httpUtils.configRequestThreadPoolSize(10);
	}

	/**
	 * Holds the last successful search result, overwritten by each getCarBySearch response.
	 */
	static List<CarMakeBySearch> carMakeBySearch = null;

	/**
	 * 获取首页数据
	 * 
	 * @param CallBack
	 */
	public static void getCarBySearch(final DataCallBack<List<CarMakeBySearch>> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://mobile.example/MobileHome/Index",new RequestCallBack<String>() {
					// On a failure every request here calls CallBack with null.
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The body is expected to be a JSON array; the parsed list is kept in the
						// static field and also passed on.
						carMakeBySearch = JSON.parseObject(responseInfo.result, new TypeReference<List<CarMakeBySearch>>() {});
								CallBack.dataCallback(carMakeBySearch);
					}
				});
	
	}

	/**
	 * 获取汽车属性数据
	 * 
	 * @param CallBack
	 */
	public static void getCarAttribute(final DataCallBack<List<CarBrand>> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://data.example/cartype/GetFullCarType",
				
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Parsed as a JSON array of brands, the data MyApplication stores into
						// SQLite.
						List<CarBrand> carBrand = JSON.parseObject(responseInfo.result, new TypeReference<List<CarBrand>>(){});
								CallBack.dataCallback(carBrand);
					}
				});



	
	}

	private static List<CarList> buyCarCarListData = null;

	public static void getCarListToBuyCar(final String pageIndex, final String pageSize,
			NetRequestData netRequestData, final DataCallBack<BuyCarCarData> CallBack)
	{
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("pageIndex", pageIndex);
		params.addQueryStringParameter("pageSize", pageSize);
		// Although the request is a POST, the whole filter object is sent as one JSON string in
		// the query parameter named condition.
		params.addQueryStringParameter("condition", JSON.toJSONString(netRequestData));
		JSON.toJSONString(netRequestData);
		// Logs the same serialized condition that was sent.
		Log.i("=======","===========JSON.toJSONString(netRequestData)"+ JSON.toJSONString(netRequestData));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://mobile.example/MoblieBuyCar/GetBuyCarModelBySearch",params,
				
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						BuyCarCarData buyCarCarData = FastJsonTools.DeserializeObject(responseInfo.result,BuyCarCarData.class);
						CallBack.dataCallback(buyCarCarData);
							}
				});




	}

	/**
	 * VehicleId is appended as a URL path segment without encoding, e.g. "123" gives
	 * .../Detail/123.
	 */
	public static void getCarMessageData(String VehicleId, final DataCallBack<CarInfoDetailData> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://mobile.example/MoblieBuyCar/Detail/" + VehicleId,
				
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The detail body is parsed into a single object by FastJsonTools and
						// handed to the callback unchanged.
						CarInfoDetailData carInfoDetailData = FastJsonTools.DeserializeObject(responseInfo.result,CarInfoDetailData.class);
						CallBack.dataCallback(carInfoDetailData);
					}
				});
	
	
	}

	public static void getArticleData(final DataCallBack<ArticleData> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://mobile.example/MobileHome/GetGongLueListFromXML",
				
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						ArticleData articleData = FastJsonTools.DeserializeObject(responseInfo.result,ArticleData.class);
						CallBack.dataCallback(articleData);
					}
				});
	
	
	}

	/**
	 * Id and pageNum are concatenated into the query string unencoded, e.g. Id "5" and pageNum "2"
	 * give ...Index?Id=5&pn=2.
	 */
	public static void getArticleDataStrategy(String Id, String pageNum, final DataCallBack<ArticleData> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://mobile.example/MobileGongLue/Index?Id=" + Id + "&pn=" + pageNum,
				
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						ArticleData articleData = FastJsonTools.DeserializeObject(responseInfo.result,ArticleData.class);
						CallBack.dataCallback(articleData);
						// Runs after the callback and logs whether parsing produced null, together
						// with the raw body.
						Log.i("=============", "============****getArticleData" + (articleData == null) + "="+ responseInfo.result);			
			}
				});
		
		
	}

	public static void SubmitCarDataTo(SubmitCarData submitCarData, final DataCallBack<RequestBack> CallBack)
	{
		RequestParams params = new RequestParams();
		// The whole sale record travels as one JSON string in the saleModel parameter.
		params.addQueryStringParameter("saleModel", JSON.toJSONString(submitCarData));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://mobile.example/MobileSaleCar/SaleCar",params,
				
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The server's reply is parsed into a RequestBack object, which the caller
						// inspects for the outcome.
						RequestBack requestBack = FastJsonTools.DeserializeObject(responseInfo.result,RequestBack.class);
						CallBack.dataCallback(requestBack);
					}
				});


	
	}

	/**
	 * 获取城市数据
	 * 
	 * @param CallBack
	 */
	public static void getCity(final DataCallBack<List<City>> CallBack)
	{
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://portal.example/city/getportalcitylist"
				
				,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Parsed as a JSON array of cities.
						List<City> CityList = JSON.parseObject(responseInfo.result, new TypeReference<List<City>>(){});
						CallBack.dataCallback(CityList);
					}
				});
	}

	
	/**
	 * 获取相关信息
	 * 
	 * @param id
	 * @param CallBack
	 */
	public static void getXMLData(String id, final DataCallBack<String> CallBack)
	{
		// The article id is concatenated into the aid query value without encoding.
		httpUtils.send(HttpRequest.HttpMethod.GET,"http://content.example/plus/view.php?aid=" + id,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						CallBack.dataCallback(null);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The body is passed through as raw text, with no parsing.
						CallBack.dataCallback(responseInfo.result);
					}
				});
			}

}
