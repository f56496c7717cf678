// Stand-in for the ironSource SDK's user segment (see IronSource): keeps what it is given.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public class IronSourceSegment {
    public String segmentName, gender;
    public int age, level;
    public Double iapTotal;
    public Long userCreationDate;
    public Boolean isPaying;
    public final Map<String, String> custom = new HashMap<>();

    public void setIAPTotal(double iapTotal) {
        this.iapTotal = iapTotal;
    }

    public void setUserCreationDate(long userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    public void setIsPaying(boolean isPaying) {
        this.isPaying = isPaying;
    }

    public void setCustom(String key, String value) {
        custom.put(key, value);
    }
}
