/*
 * What a conversion tells the view that shows its table of files while it runs.
 */
package net.privavex.yakito.view;

public interface TableUpdater {

	/** Shows the estimated seconds left. */
	void setRemainingTime(int seconds);

	/** Repaints the progress bars of the table. */
	void updateProgressBars();

	/** Shows the percent of the whole conversion done. */
	void setTotalProgress(int value);

	/** The conversion has ended: the view goes back to idle. */
	void setStatusToIdle();
}
