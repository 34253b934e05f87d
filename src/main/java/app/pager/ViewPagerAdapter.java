/*
 * Abstract base for pager adapters: subclasses supply the page count and create, match and remove
 * page objects, while every other method returns a fixed default or does nothing until a subclass
 * overrides it.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
  public ViewPagerAdapter() {
    new DataSetObservable();
  }

  public abstract void destroyItem(ViewGroup container, int position, Object item);

  public abstract boolean isViewFromObject(View view, Object item);

  public abstract int getCount();

  /**
   * Subclasses return one object per page; the other abstract methods receive such an object as
   * their item parameter.
   */
  public abstract Object instantiateItem(ViewGroup container, int position);

  public void finishUpdate(ViewGroup container) {
  }

  public int getUnchangedPosition() {
    return -1;
  }

  public float getPageWidth() {
    return 1f;
  }

  public void notifyDataSetChanged() {
  }

  public void registerObserver(DataSetObserver observer) {
    synchronized (this) {
    }
  }

  public Parcelable saveState() {
    return null;
  }

  public void setPrimaryItem(ViewGroup container, int position, Object item) {
  }

  public void startUpdate(ViewGroup container) {
  }
}
