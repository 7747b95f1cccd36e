/*
 * A coordinator thread that sleeps until another thread wakes it. Wake-ups are counted, so one
 * that comes before toSleep is not lost: each toSleep takes one wake-up, waiting for it if none
 * has come yet.
 */
package net.privavex.yakito;

public class CustomThread extends Thread
{
    private int wakeUps = 0;

    public synchronized void toSleep()
    {
        while(wakeUps == 0)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        wakeUps--;
    }

    public synchronized void wakeUp()
    {
        wakeUps++;
        notify();
    }
}
