/*
 * Checks the generated resource ids: each listed type must keep distinct ids in its own 16-bit
 * block with top byte 0x7f, and each styleable index constant must select its named attribute's
 * id.
 */
package com.veldavia.drivetomoderntown.gototown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest
{
  @Test
  public void eachTypeHoldsDistinctIdsInABlockOfItsOwn() throws Exception
  {
    Class<?>[] types = { R.attr.class, R.dimen.class, R.drawable.class, R.id.class, R.integer.class, R.string.class, R.style.class };
    Set<Integer> blocks = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : types)
    {
      // The block is the upper 16 bits of the first field's id, so 0x7f040001 gives 0x7f04, whose
      // top byte is 0x7f.
      int block = type.getFields()[0].getInt(null) >>> 16;
      assertEquals(type.getSimpleName(), 0x7f, block >>> 8);
      assertTrue(type.getSimpleName() + " shares its block", blocks.add(block));
      for (Field field : type.getFields())
      {
        assertEquals(field.getName(), block, field.getInt(null) >>> 16);
        assertTrue(field.getName() + " repeats an id", ids.add(field.getInt(null)));
      }
    }
  }

  @Test
  public void eachIndexConstantPicksItsOwnAttribute() throws Exception
  {
    Map<String, Integer> platform = new HashMap<>();
    platform.put("android_orientation", 0x010100c4);
    platform.put("android_descendantFocusability", 0x010100f1);
    int constants = 0;
    for (Field field : R.styleable.class.getFields())
    {
      String name = field.getName();
      // Names without an underscore are the arrays themselves.
      int split = name.indexOf('_');
      if (split < 0)
      {
        continue;
      }
      int[] set = (int[]) R.styleable.class.getField(name.substring(0, split)).get(null);
      // Splitting at the first underscore keeps platform names such as android_orientation whole,
      // which the map resolves; the others come from R.attr.
      String attribute = name.substring(split + 1);
      int expected = platform.containsKey(attribute) ? platform.get(attribute) : R.attr.class.getField(attribute).getInt(null);
      assertEquals(name, expected, set[field.getInt(null)]);
      constants++;
    }
    // The count must equal the slots in both arrays.
    assertEquals(R.styleable.AdsAttrs.length + R.styleable.RecyclerView.length, constants);
  }
}
