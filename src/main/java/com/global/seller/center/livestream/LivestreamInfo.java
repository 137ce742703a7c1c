/*
 * Serializable data classes for a livestream listing response: a result code, a total count and an
 * array of Model entries. Each entry holds room details, cover URLs, feature strings and
 * per-stream URLs and statuses. Model turns its start and end time strings into Date objects on
 * first request and caches the results in private fields.
 */
package com.global.seller.center.livestream;

import com.microsoft.clarity.oj.t;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class LivestreamInfo implements Serializable {
    public Model [] model;

    public ResultCode resultCode;

    public int totalCount;

    public static class ResultCode implements Serializable {
        public int errorCode;
        public String info;
    }

    public static class Model implements Serializable {
        public String uuid;
        public int channelId;
        public String sysTags;
        public String location;
        public String appointmentTime;
        public String title;
        public String haedPic;
        public String intro;
        public int totalJoinCount;
        public int onlineCount;
        public String startTime;
        public String endTime;
        public String rotation;
        public int roomType;
        public long liveId;
        public long userId;
        public String userNick;
        public CoverUrlMap coverUrlMap;
        public String replayUrl;
        public String bizCode;
        public String gmtCreateTime;
        public String gmtModifyTime;
        public boolean keepAlive;
        public Features features;
        public String roomStatus;
        public int totalViewCount;
        /**
         * LivestreamActivity reads only the first entry, using its liveUrl, playbackUrl and
         * status.
         */
        public StreamInfoList[] streamInfoList;
        /**
         * Caches for getStartTime and getEndTime. Once set they are never recomputed, even if
         * startTime or endTime changes afterwards.
         */
        private Date startTimeDate;
        private Date endTimeDate;
        public int praiseCount;

        /**
         * The string is first read as epoch milliseconds; a digit-only string goes straight to new
         * Date. Otherwise it is parsed with the date pattern in GMT+8. If that fails, or the
         * string is null, the current time is used and cached.
         */
        public Date getStartTime() {
            if (startTimeDate == null) {
                try {
                    long timestamp = Long.parseLong(startTime);
                    startTimeDate = new Date(timestamp);
                } catch (Exception e) {
                    try {
                        DateFormat format = t.a("yyyyy-MM-dd HH:mm:ss");
                        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                        startTimeDate = format.parse(startTime);
                    } catch (ParseException | NullPointerException e1) {
                        startTimeDate = new Date();
                        e1.printStackTrace();
                    }
                }
            }
            return startTimeDate;
        }

        /**
         * Follows the same fallback order as getStartTime, except that the failed numeric parse is
         * also printed here.
         */
        public Date getEndTime() {
            if(endTimeDate == null) {
                try {
                    long timestamp = Long.parseLong(endTime);
                    endTimeDate = new Date(timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        DateFormat simpleDateFormat = t.a("yyyyy-MM-dd HH:mm:ss");
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                        endTimeDate = simpleDateFormat.parse(endTime);
                    } catch (ParseException | NullPointerException e1) {
                        endTimeDate = new Date();
                        e1.printStackTrace();
                    }
                }
            }
            return endTimeDate;
        }
    }

    public static class CoverUrlMap implements Serializable {
        public String RATIO_1_1;
        public String RATIO_16_9;
    }

    public static class Features implements Serializable {
        public String app;
        public String appName;
        public String appointmentTime;
        public String ip;
        public String keepAlive;
        public String node;
        public String supportAnchors;
    }

    public static class StreamInfoList implements Serializable {
        public String status;
        public String playbackUrl;
        public String liveUUID;
        public String inputStreamUrl;
        public String rotation;
        public String liveUrlHls;
        public int inputCodeLevel;
        public String liveUrl;
        public ExtendProps extendProps;
    }

    /**
     * Has no fields, so fastjson keeps none of the extendProps content from the JSON.
     */
    public static class ExtendProps implements Serializable {
    }

}
