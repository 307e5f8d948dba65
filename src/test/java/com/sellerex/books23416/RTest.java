/*
 * Checks by reflection that every constant in the nested classes of R follows one id layout: top
 * byte 0x7f, a second byte owned by exactly one nested class, and no value repeated.
 */
package com.sellerex.books23416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceIdRule() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int value = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, value >>> 24);
                // Keys on the second byte and keeps the first class seen with it, so 0x7f0b0001
                // gives key 0x0b.
                String owner = typeOfByte.putIfAbsent((value >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " in the range of " + owner, owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(value));
            }
        }
        // A nested class with no fields adds no entry, so it makes this count fail.
        assertEquals("one type byte per type", R.class.getDeclaredClasses().length, typeOfByte.size());
    }
}
