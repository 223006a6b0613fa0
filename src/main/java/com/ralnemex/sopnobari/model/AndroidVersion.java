/*
 * Holds the text fields of one conversation or message: screens fill it from server JSON, and
 * adapters and intents read it back. Each field starts as "" and has a matching getter and setter
 * with no checks, so a getter returns null only after its setter was given null. MessageSearchList
 * fills the sender, message, state, profile and time fields. MessageListAdapter reads them to draw
 * a row and to build the MessageDetails intent.
 */
package com.ralnemex.sopnobari.model;

/**
 * One chat message or conversation (with the other party's profile), or one gallery picture,
 * as the screens read it from the server's JSON. Every value is text, "" until set.
 */
public class AndroidVersion {

    private String address = "";
    private String company = "";
    /**
     * MessageSearchList stores a conversation's "cid" value here.
     */
    private String course = "";
    /**
     * MessageSearchList sets this to the signed-in user's id, not to a value from the response.
     */
    private String course_code = "";
    private String email = "";
    private String image = "";
    private String location = "";
    private String message = "";
    /**
     * This is compared as text: MessageListAdapter shows the message in bold when it equals "0".
     */
    private String messageState = "";
    private String mobileNumber = "";
    /**
     * Kept as text like every other field; MessageListAdapter passes it on unchanged as the "port"
     * extra.
     */
    private String port = "";
    private String profession = "";
    private String receiver = "";
    private String receiverAdSl = "";
    private String receiverAdType = "";
    private String receiverFile = "";
    private String receiverImage = "";
    private String receiverPoster = "";
    private String receiverTime = "";
    private String regType = "";
    private String sender = "";
    /**
     * An empty value makes MessageListAdapter show the bundled user drawable instead of loading a
     * picture.
     */
    private String senderImage = "";
    private String senderName = "";
    /**
     * Filled from the response's "send_times" key and shown as is, with no parsing.
     */
    private String senderTime = "";
    private String type = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageState() {
        return messageState;
    }

    /**
     * Stored as given. The adapter calls equals("0") on this value while binding, so it expects a
     * non-null string.
     */
    public void setMessageState(String messageState) {
        this.messageState = messageState;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAdSl() {
        return receiverAdSl;
    }

    public void setReceiverAdSl(String receiverAdSl) {
        this.receiverAdSl = receiverAdSl;
    }

    public String getReceiverAdType() {
        return receiverAdType;
    }

    public void setReceiverAdType(String receiverAdType) {
        this.receiverAdType = receiverAdType;
    }

    public String getReceiverFile() {
        return receiverFile;
    }

    public void setReceiverFile(String receiverFile) {
        this.receiverFile = receiverFile;
    }

    public String getReceiverImage() {
        return receiverImage;
    }

    public void setReceiverImage(String receiverImage) {
        this.receiverImage = receiverImage;
    }

    public String getReceiverPoster() {
        return receiverPoster;
    }

    public void setReceiverPoster(String receiverPoster) {
        this.receiverPoster = receiverPoster;
    }

    public String getReceiverTime() {
        return receiverTime;
    }

    public void setReceiverTime(String receiverTime) {
        this.receiverTime = receiverTime;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    /**
     * MessageListAdapter sends this as the "agentID" extra, which MessageSenderProfile shows as
     * the id.
     */
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderImage() {
        return senderImage;
    }

    /**
     * Stored as given. The adapter tests this value with equals("") for "no picture", so it
     * expects a non-null string.
     */
    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderTime() {
        return senderTime;
    }

    public void setSenderTime(String senderTime) {
        this.senderTime = senderTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
