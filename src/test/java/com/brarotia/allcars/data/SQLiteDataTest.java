/*
 * Robolectric tests of the SQLiteData singleton's favourite cars, current account and message
 * cards, each run against the application's database.
 */
package com.brarotia.allcars.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.brarotia.allcars.modle.CollectionCar;
import com.brarotia.allcars.modle.CurrentAccount;
import com.brarotia.allcars.modle.MessageCardArray;
import com.brarotia.allcars.modle.MessageCardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDataTest {

	/**
	 * One shared instance from the application; each test writes its own rows.
	 */
	private final SQLiteData data = SQLiteData.getInstance(RuntimeEnvironment.getApplication());

	@Test
	public void favouriteCarsPageAndDelete() {
		for (int id = 1; id <= 3; id++) {
			CollectionCar car = new CollectionCar();
			car.setVehicleID(id);
			car.setMake("make" + id);
			car.setWebPrice(id + "万");
			data.InsertCollecationCar(car);
		}
		// Pages are one-based: page 1 of size 2 holds two cars, and page 2 starts with car 3.
		assertEquals(2, data.getCollectionCar(1, 2).size());
		assertEquals(3, data.getCollectionCar(2, 2).get(0).getVehicleID());
		assertEquals("2万", data.GetCollectionCarById(2).getWebPrice());
		data.DeleteCollectionCarById(2);
		// Looking up a deleted car gives null, and the full list drops to the two left.
		assertNull(data.GetCollectionCarById(2));
		assertEquals(2, data.getCollectionCar(1, 10).size());
	}

	@Test
	public void currentAccountIsKeptAndCleared() {
		CurrentAccount account = CurrentAccount.getInstance(RuntimeEnvironment.getApplication());
		account.setUserName("seller");
		account.setDealerId(42);
		account.setPhoneNumber("13800000000");
		account.setPassWord("secret");
		data.InsertCurrentAccount(account);
		// Changing the object before reading back proves that the stored row, not the object,
		// supplies the name and dealer id.
		account.setUserName("other");
		account.setDealerId(0);
		data.GetCurrentAccount(account);
		assertEquals("seller", account.getUserName());
		assertEquals(42, account.getDealerId());
		// the password is kept as its SHA-256 digest only
		assertEquals("2bb1b87d13acad6621975845e70f331de99e587ba9d7a8235e210fccde5a0411", account.getPassWord());

		data.ClearCurrentAccount();
		account.setUserName("other");
		// After the clear, reading leaves the object's fields as they were.
		data.GetCurrentAccount(account);
		assertEquals("other", account.getUserName());
	}

	@Test
	public void newestMessageCardsComeBack() throws Exception {
		for (int i = 1; i <= 3; i++) {
			MessageCardArray cards = new MessageCardArray();
			cards.AppendCard(new MessageCardItem("card" + i, "", "", ""));
			data.InsertMessageCard(JSON.toJSONString(cards));
			// The pause gives each insert its own time, so the newest-first selection has a clear
			// order.
			Thread.sleep(5);
		}
		List<MessageCardArray> newest = data.GetMsgArray(2);
		assertEquals(2, newest.size());
		// The two newest cards come back oldest first: card2, then card3.
		assertEquals("card2", newest.get(0).getSubCards().get(0).getTitle());
		assertEquals("card3", newest.get(1).getSubCards().get(0).getTitle());
	}
}
