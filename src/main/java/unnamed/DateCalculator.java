package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Date arithmetic, read on java.util.Date's scale (years since 1900, months from 0, day of month). */
public class DateCalculator {

	private Calendar calendar = Calendar.getInstance();

	public DateCalculator(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

}
