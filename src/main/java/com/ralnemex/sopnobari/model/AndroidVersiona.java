/*
 * Holds the text fields of one list row; screens fill it from server JSON and read it back when a
 * row is drawn or passed on. Every field starts as "" and has a getter and setter pair with no
 * checks or conversion, so a getter returns null only after its setter was given null. Numbers,
 * dates and states are all kept as strings, so a caller parses them itself and compares them with
 * equals. Fields and accessors are listed in alphabetical order.
 */
package com.ralnemex.sopnobari.model;

/**
 * One row of a list: an ad (rent, sale, basic poster, hostel seat), a service, a request,
 * a payment or a tenant, as the screens read it from the server's JSON. Every value is text,
 * "" until set.
 */
public class AndroidVersiona {

    /**
     * The "" defaults let a screen call a getter and show or compare the value even when the
     * response lacked that key and the setter never ran.
     */
    private String address = "";
    private String adSerial = "";
    private String adState = "";
    private String advance = "";
    private String airport = "";
    private String batch = "";
    private String batch_2 = "";
    private String bath = "";
    private String bed = "";
    private String category = "";
    private String city = "";
    private String company = "";
    private String course_code = "";
    /**
     * Kept as text, like rent and advance; a caller doing arithmetic must parse it and handle an
     * empty or non-numeric value.
     */
    private String crent = "";
    private String facility = "";
    private String floor = "";
    /**
     * The accessors for this field are spelled getGTStates and setGTStates.
     */
    private String gTStates = "";
    private String health = "";
    private String home_type = "";
    private String image = "";
    private String imageA = "";
    private String landLordID = "";
    private String location = "";
    private String mobileNumber = "";
    private String name = "";
    private String owner = "";
    /**
     * Stored as the text given; no date parsing or format check happens here, nor in time or
     * timestamp.
     */
    private String payDate = "";
    private String payStates = "";
    private String phone = "";
    private String pimage = "";
    private String posterCity = "";
    private String posterEmail = "";
    private String posterMobile = "";
    private String posterName = "";
    private String posterPic = "";
    private String posterSID = "";
    private String receiver = "";
    private String rent = "";
    private String rental_type = "";
    private String rentState = "";
    private String seatSl = "";
    private String sender = "";
    private String senderName = "";
    private String shift = "";
    private String sinfo = "";
    private String sopnoid = "";
    private String tentID = "";
    private String time = "";
    private String timestamp = "";
    private String title = "";
    private String tnxNumber = "";
    private String totalsize = "";
    private String train = "";
    private String type = "";
    private String utility = "";

    public String getAddress() {
        return address;
    }

    /**
     * Like every setter in this class, this stores the reference as given, with no trimming,
     * validation or null check.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdSerial() {
        return adSerial;
    }

    public void setAdSerial(String adSerial) {
        this.adSerial = adSerial;
    }

    public String getAdState() {
        return adState;
    }

    public void setAdState(String adState) {
        this.adState = adState;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBatch_2() {
        return batch_2;
    }

    public void setBatch_2(String batch_2) {
        this.batch_2 = batch_2;
    }

    public String getBath() {
        return bath;
    }

    public void setBath(String bath) {
        this.bath = bath;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCrent() {
        return crent;
    }

    public void setCrent(String crent) {
        this.crent = crent;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Like every getter in this class, this returns the stored string directly: "" if the setter
     * never ran, otherwise whatever was last set.
     */
    public String getGTStates() {
        return gTStates;
    }

    public void setGTStates(String gTStates) {
        this.gTStates = gTStates;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getHome_type() {
        return home_type;
    }

    public void setHome_type(String home_type) {
        this.home_type = home_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public String getLandLordID() {
        return landLordID;
    }

    public void setLandLordID(String landLordID) {
        this.landLordID = landLordID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayStates() {
        return payStates;
    }

    public void setPayStates(String payStates) {
        this.payStates = payStates;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPimage() {
        return pimage;
    }

    public void setPimage(String pimage) {
        this.pimage = pimage;
    }

    public String getPosterCity() {
        return posterCity;
    }

    public void setPosterCity(String posterCity) {
        this.posterCity = posterCity;
    }

    public String getPosterEmail() {
        return posterEmail;
    }

    public void setPosterEmail(String posterEmail) {
        this.posterEmail = posterEmail;
    }

    public String getPosterMobile() {
        return posterMobile;
    }

    public void setPosterMobile(String posterMobile) {
        this.posterMobile = posterMobile;
    }

    public String getPosterName() {
        return posterName;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public String getPosterSID() {
        return posterSID;
    }

    public void setPosterSID(String posterSID) {
        this.posterSID = posterSID;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRental_type() {
        return rental_type;
    }

    public void setRental_type(String rental_type) {
        this.rental_type = rental_type;
    }

    public String getRentState() {
        return rentState;
    }

    public void setRentState(String rentState) {
        this.rentState = rentState;
    }

    public String getSeatSl() {
        return seatSl;
    }

    public void setSeatSl(String seatSl) {
        this.seatSl = seatSl;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getSinfo() {
        return sinfo;
    }

    public void setSinfo(String sinfo) {
        this.sinfo = sinfo;
    }

    public String getSopnoid() {
        return sopnoid;
    }

    public void setSopnoid(String sopnoid) {
        this.sopnoid = sopnoid;
    }

    public String getTentID() {
        return tentID;
    }

    public void setTentID(String tentID) {
        this.tentID = tentID;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTnxNumber() {
        return tnxNumber;
    }

    public void setTnxNumber(String tnxNumber) {
        this.tnxNumber = tnxNumber;
    }

    public String getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(String totalsize) {
        this.totalsize = totalsize;
    }

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUtility() {
        return utility;
    }

    public void setUtility(String utility) {
        this.utility = utility;
    }
}
