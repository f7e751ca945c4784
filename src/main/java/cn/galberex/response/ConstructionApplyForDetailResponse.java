/*
 * Reply carrying one construction application's details in data, described by a nested type here
 * rather than an entity class. Both nested types are non-static inner classes, and the whole tree
 * implements Serializable, so serializing a detail object also writes its enclosing response.
 * Times arrive as preformatted strings, and the file lists hold path-only photo entries.
 */
package cn.galberex.response;

import java.io.Serializable;
import java.util.List;

public class ConstructionApplyForDetailResponse extends BaseResponse implements Serializable {
    public ConstructionApplyForDetail data;

    public class ConstructionApplyForDetail implements Serializable {
        /**
         * These three flags are carried as ints rather than booleans.
         */
        public int isBackups;
        public int isSecurityPeople;
        public int isMiningRoad;
        public String id;
        public String address;
        public String addressRemark;
        public String trafficRemark;
        public String securityPeopleRemark;
        public String checkRemark;
        public String contactType;
        public String createTime;
        public String securityPeopleNum;
        public String contactPeopleTel;
        public String socialCreditCode;
        public String unitId;
        public List<PhotoAddress> securityPeopleFileList;
        public List<PhotoAddress> acceptFileList;
        public List<PhotoAddress> constructionFileList;
        public List<PhotoAddress> trafficFileList;
        public String endTimeStr;
        public String road;
        public String userUnit;
        public String ownerUnit;
        public String beginTimeStr;
        public String ownerPeopleTel;
        public String ownerPeople;
        public String projectName;
        public String approvalTable;
        public int state;
        public String region;
        public String contactPeople;
        public String contactUnit;
        public String stateName;
        /**
         * The coordinates are kept as strings and must be parsed before any numeric use.
         */
        public String x;
        public String y;
    }

    /**
     * Each entry holds only a photo path string.
     */
    public class PhotoAddress implements  Serializable{
        public String finalPhotoPath;
    }
}
