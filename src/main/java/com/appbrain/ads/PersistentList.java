package com.appbrain.ads;

import com.appbrain.message.Codec;
import com.appbrain.message.Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A list of messages that is loaded lazily from storage under a key and saved
 * back after each change.
 */
final class PersistentList implements List<Item> {
  /**
   * Items stay null until first use, so storage is read only once, on the first call to any
   * method. After that, all reads and writes go to the in-memory list.
   */
  private final String prefKey;
  private final Codec codec;
  private List<Item> items;

  PersistentList(String prefKey, Codec codec) {
    this.prefKey = prefKey;
    this.codec = codec;
  }

  /**
   * Stored entries that decode to null are skipped. The next save rewrites the key without them.
   */
  private void load() {
    if (items == null) {
      items = new ArrayList<Item>();
      for (String enc : PrefStore.getStringArray(prefKey)) {
        Item ev = (Item) PrefStore.decode(codec, enc);
        if (ev != null) {
          items.add(ev);
        }
      }
    }
  }

  /**
   * Every call rewrites the whole list under prefKey, each element preceded by a call to
   * appendSeparator. An empty list stores an empty string.
   */
  private void save() {
    StringBuilder sb = new StringBuilder();
    for (Item t : items) {
      PrefStore.appendSeparator(sb);
      sb.append(PrefStore.encode(t));
    }
    PrefStore.putString(prefKey, sb.toString());
  }

  public final void add(int i, Item t) {
    load();
    items.add(i, t);
    save();
  }

  public final boolean add(Item t) {
    load();
    boolean result = items.add(t);
    save();
    return result;
  }

  /**
   * Both addAll methods save only when the list changed. The single-element add, set, remove(int)
   * and clear save on every call.
   */
  public final boolean addAll(int i, Collection<? extends Item> collection) {
    load();
    boolean result = items.addAll(i, collection);
    if (result) {
      save();
    }
    return result;
  }

  public final boolean addAll(Collection<? extends Item> collection) {
    load();
    boolean result = items.addAll(collection);
    if (result) {
      save();
    }
    return result;
  }

  public final void clear() {
    load();
    items.clear();
    save();
  }

  public final boolean contains(Object o) {
    load();
    return items.contains(o);
  }

  public final boolean containsAll(Collection<?> collection) {
    load();
    return items.containsAll(collection);
  }

  public final Item get(int i) {
    load();
    return items.get(i);
  }

  public final int indexOf(Object o) {
    load();
    return items.indexOf(o);
  }

  public final boolean isEmpty() {
    load();
    return items.isEmpty();
  }

  /**
   * Changes made through the returned iterator, list iterator or sublist are not written back,
   * since only this class's own mutators call save.
   */
  public final Iterator<Item> iterator() {
    load();
    return items.iterator();
  }

  public final int lastIndexOf(Object o) {
    load();
    return items.lastIndexOf(o);
  }

  public final ListIterator<Item> listIterator() {
    load();
    return items.listIterator();
  }

  public final ListIterator<Item> listIterator(int i) {
    load();
    return items.listIterator(i);
  }

  public final Item remove(int i) {
    load();
    Item item = items.remove(i);
    save();
    return item;
  }

  public final boolean remove(Object o) {
    load();
    boolean result = items.remove(o);
    if (result) {
      save();
    }
    return result;
  }

  public final boolean removeAll(Collection<?> collection) {
    load();
    boolean result = items.removeAll(collection);
    if (result) {
      save();
    }
    return result;
  }

  public final boolean retainAll(Collection<?> collection) {
    load();
    boolean result = items.retainAll(collection);
    if (result) {
      save();
    }
    return result;
  }

  public final Item set(int i, Item t) {
    load();
    Item old = items.set(i, t);
    save();
    return old;
  }

  public final int size() {
    load();
    return items.size();
  }

  public final List<Item> subList(int i, int i1) {
    load();
    return items.subList(i, i1);
  }

  public final Object[] toArray() {
    load();
    return items.toArray();
  }

  public final <T> T[] toArray(T[] array) {
    load();
    return items.toArray(array);
  }
}
