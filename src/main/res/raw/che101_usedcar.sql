CREATE TABLE CarBrand (BrandID INTEGER, BrandName TEXT, FirstChar TEXT, PinYin TEXT);
CREATE TABLE CarModel (SerialId INTEGER, SerialName TEXT, BrandId INTEGER);
CREATE TABLE CarTrim (TrimId INTEGER, TrimName TEXT, SerialId INTEGER);
CREATE TABLE CurrentAccount (UserLoginName TEXT PRIMARY KEY, UserPassword TEXT, UserRealName TEXT, UserId INTEGER, DealerId INTEGER, AgentDealerIds TEXT, phoneNumber TEXT);
CREATE TABLE MessageCard (MsgContent TEXT, MsgDate INTEGER);
CREATE TABLE CollectionCar (VehicleID INTEGER PRIMARY KEY, Make TEXT, Model TEXT, Trim TEXT, Mileage TEXT, Price TEXT, PlateDate TEXT, VehicleLogo TEXT);
