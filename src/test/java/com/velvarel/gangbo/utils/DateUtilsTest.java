package com.velvarel.gangbo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velvarel.gangbo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** The occupancy countdown "M分S秒" is split into minutes and seconds. */
    @Test
    public void splitsTheRemainingTimeWithTheAppResourcesLoaded() {
        assertEquals("充电", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertArrayEquals(new String[]{"12", "05"}, DateUtils.getTimeFromString("12分05秒"));
    }
}
