package com.appbrain.ads;

import com.appbrain.message.Codec;
import com.appbrain.message.Item;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of messages by key that is loaded lazily from storage under a key and
 * saved back after each change.
 */
final class PersistentMap implements Map<String, Item> {
  /**
   * Entries are stored one per element as the key, a single space, then the encoded value.
   */
  private final String prefKey;
  private final Codec codec;
  private Map<String, Item> entries;

  PersistentMap(String prefKey, Codec codec) {
    this.prefKey = prefKey;
    this.codec = codec;
  }

  /**
   * The split has a limit of 2, so only the first space separates key from value: "a b c" gives
   * key "a" and encoded value "b c". Entries with no space, an empty key or a value that decodes
   * to null are skipped.
   */
  private void load() {
    if (entries == null) {
      entries = new HashMap<String, Item>();
      for (String entry : PrefStore.getStringArray(prefKey)) {
        String[] v = entry.split(" ", 2);
        if (v.length == 2) {
          String key = v[0];
          Item value = (Item) PrefStore.decode(codec, v[1]);
          if (key.length() > 0 && value != null) {
            entries.put(v[0], value);
          }
        }
      }
    }
  }

  /**
   * A key must not contain a space, since load splits each entry at its first one.
   */
  private void save() {
    StringBuilder sb = new StringBuilder();
    for (Entry<String, Item> entry : entries.entrySet()) {
      PrefStore.appendSeparator(sb);
      sb.append(entry.getKey()).append(" ").append(PrefStore.encode(entry.getValue()));
    }
    PrefStore.putString(prefKey, sb.toString());
  }

  public final void clear() {
    load();
    entries.clear();
    save();
  }

  public final boolean containsKey(Object key) {
    load();
    return entries.containsKey(key);
  }

  public final boolean containsValue(Object value) {
    load();
    return entries.containsValue(value);
  }

  /**
   * Removals through entrySet, keySet or values are not written back. Only this class's own
   * mutators call save.
   */
  public final Set<Entry<String, Item>> entrySet() {
    load();
    return entries.entrySet();
  }

  public final Item get(Object key) {
    load();
    return entries.get(key);
  }

  public final boolean isEmpty() {
    load();
    return entries.isEmpty();
  }

  public final Set<String> keySet() {
    load();
    return entries.keySet();
  }

  public final Item put(String key, Item value) {
    load();
    Item old = entries.put(key, value);
    save();
    return old;
  }

  public final void putAll(Map<? extends String, ? extends Item> map) {
    load();
    entries.putAll(map);
    save();
  }

  /**
   * Saves even when the key was absent and nothing changed.
   */
  public final Item remove(Object key) {
    load();
    Item old = entries.remove(key);
    save();
    return old;
  }

  public final int size() {
    load();
    return entries.size();
  }

  public final Collection<Item> values() {
    load();
    return entries.values();
  }
}
