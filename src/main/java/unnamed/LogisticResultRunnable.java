/*
 * Runs on the logistics view's handler to turn a LogisticResponse into timeline rows. On success
 * it walks the entries in order and gives each the month-day part of its time string as a date
 * label, but only when its calendar day differs from the previous entry's day; the running year,
 * month and day are kept in the view. For entries after the first, that label is replaced by one
 * resource string when the day is the current date and by another when it is the day before. It
 * then hands the entries to the adapter and shows the days and hours since the last entry. A
 * failed status posts LogisticRetryRunnable.
 */
package unnamed;

import cn.zhui.client2830256.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable
  implements Runnable
{
  LogisticResultRunnable(LogisticLoadTask parent, LogisticResponse result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.result.data.entries.size(); i++)
        try
        {
          LogisticEntry localLogisticEntry = (LogisticEntry)this.result.data.entries.get(i);
          // The view's date format must match the time strings. An entry that fails to parse keeps
          // its old label, leaves the tracked day unchanged, and the loop goes on.
          Date localDate = WeShopLogisticView.getDateFormat(this.parent.owner.logisticView).parse(localLogisticEntry.time);
          if (i == 0)
          {
            // Date.getYear, getMonth and getDate are local-time fields (years since 1900, months
            // from 0), used here only for equality checks.
            WeShopLogisticView.setYear(this.parent.owner.logisticView, localDate.getYear());
            WeShopLogisticView.setMonth(this.parent.owner.logisticView, localDate.getMonth());
            WeShopLogisticView.setDay(this.parent.owner.logisticView, localDate.getDate());
            // The label is the text between the first '-' and the first space; for a time shaped
            // 'yyyy-MM-dd HH:mm:ss' it is 'MM-dd'.
            int start = localLogisticEntry.time.indexOf("-") + 1;
            int end = localLogisticEntry.time.indexOf(" ");
            localLogisticEntry.dateLabel = localLogisticEntry.time.substring(start, end);
          }
          else
          {
            // Only the first entry of each day gets a date label
            if ((WeShopLogisticView.getYear(this.parent.owner.logisticView) == localDate.getYear()) && (WeShopLogisticView.getMonth(this.parent.owner.logisticView) == localDate.getMonth()) && (WeShopLogisticView.getDay(this.parent.owner.logisticView) == localDate.getDate()))
            {
              localLogisticEntry.dateLabel = "";
            }
            else
            {
              WeShopLogisticView.setYear(this.parent.owner.logisticView, localDate.getYear());
              WeShopLogisticView.setMonth(this.parent.owner.logisticView, localDate.getMonth());
              WeShopLogisticView.setDay(this.parent.owner.logisticView, localDate.getDate());
              int start = localLogisticEntry.time.indexOf("-") + 1;
              int end = localLogisticEntry.time.indexOf(" ");
              localLogisticEntry.dateLabel = localLogisticEntry.time.substring(start, end);
            }
            // An empty label means the entry shares its day with the one before, so only labelled
            // entries are compared with the current date.
            if (!localLogisticEntry.dateLabel.equals(""))
            {
              Date localDate2 = new Date();
              if ((localDate.getYear() == localDate2.getYear()) && (localDate.getMonth() == localDate2.getMonth()) && (localDate.getDate() == localDate2.getDate()))
                localLogisticEntry.dateLabel = WeShopLogisticView.getActivity(this.parent.owner.logisticView).getString(2131165607);
              // If the entry's date plus one day equals the current date, the entry is from the
              // day before. Both tests cannot match at once, so at most one replacement applies.
              DateCalculator localDateCalculator = new DateCalculator(localDate);
              localDateCalculator.addDays(1);
              if ((localDateCalculator.getYear() == localDate2.getYear()) && (localDateCalculator.getMonth() == localDate2.getMonth()) && (localDateCalculator.getDay() == localDate2.getDate()))
                localLogisticEntry.dateLabel = WeShopLogisticView.getActivity(this.parent.owner.logisticView).getString(2131165608);
            }
          }
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
      // The adapter gets this same list, so the labels written above are the ones getView shows.
      WeShopLogisticView.getAdapter(this.parent.owner.logisticView).setItems(this.result.data.entries);
      WeShopLogisticView.getAdapter(this.parent.owner.logisticView).notifyDataSetChanged();
      try
      {
        if (this.result.data.entries.size() > 0)
        {
          Date localDate1 = new Date();
          WeShopLogisticView.setYear(this.parent.owner.logisticView, localDate1.getYear());
          WeShopLogisticView.setMonth(this.parent.owner.logisticView, localDate1.getMonth());
          WeShopLogisticView.setDay(this.parent.owner.logisticView, localDate1.getDate());
          // The last entry in the list is the reference point for the elapsed time.
          Date localDate2 = WeShopLogisticView.getDateFormat(this.parent.owner.logisticView).parse(((LogisticEntry)this.result.data.entries.get(this.result.data.entries.size() - 1)).time);
          // Whole days and remaining hours since the last entry
          long days = (localDate1.getTime() - localDate2.getTime()) / 1000L / 24L / 60L / 60L;
          // Hours are what is left after whole days; for example, 50 hours elapsed gives days 2
          // and hours 2.
          long hours = (localDate1.getTime() - localDate2.getTime()) / 1000L / 60L / 60L - days * 24L;
          // The resource string gets the day count in place of '#' and the hour count in place of
          // '*'.
          WeShopLogisticView.getElapsedView(this.parent.owner.logisticView).setText(WeShopLogisticView.getActivity(this.parent.owner.logisticView).getString(2131165606).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
          return;
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
        return;
      }
    }
    else
      WeShopLogisticView.getHandler(this.parent.owner.logisticView).post(new LogisticRetryRunnable(this));
  }

  final LogisticLoadTask parent;
  final LogisticResponse result;
}
