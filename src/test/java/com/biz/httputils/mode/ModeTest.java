/*
 * Checks that order rows compare sensibly when Gson leaves fields null, and that a response's
 * data, with its courier, survives Java serialization.
 */
package com.biz.httputils.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Rows as lists and sets hold them, and a response's data as an intent carries it. */
@RunWith(RobolectricTestRunner.class)
public class ModeTest {
    @Test
    public void rowsWithoutOrderFieldsAreFoundInListsAndSets() {
        Item region = new Gson().fromJson("{\"title\":\"A\"}", Item.class);
        List<Item> list = new ArrayList<>();
        list.add(region);
        // A row with no order fields must still equal itself, so remove finds it.
        assertTrue(list.remove(region));
        Item order = new Gson().fromJson("{\"order_id\":\"1\",\"online_pay\":\"1\"}", Item.class);
        HashSet<Item> set = new HashSet<>();
        set.add(order);
        // The same order_id and online_pay with a different title still counts as contained, so
        // title plays no part in these rows' equality.
        assertTrue(set.contains(new Gson().fromJson("{\"order_id\":\"1\",\"online_pay\":\"1\",\"title\":\"B\"}", Item.class)));
    }

    @Test
    public void dataWithItsCourierSerializes() throws Exception {
        Data data = new Gson().fromJson("{\"staff\":{\"name\":\"骑手\",\"mobile\":\"13700000001\"}}", Data.class);
        // writeObject throws if Data or its staff is not serializable, so reaching the next line
        // is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(data);
        assertEquals("13700000001", data.staff.getMobile());
    }
}
