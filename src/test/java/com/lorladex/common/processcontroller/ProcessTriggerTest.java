/*
 * Runs a ProcessTrigger job once through a real Quartz scheduler and checks that it drives the
 * process controller it receives. It also checks how a failing process is reported back to Quartz.
 * A job listener registered before the scheduler starts records the job's exception and releases a
 * latch, so the test thread waits for the job to finish before it asserts. The scheduler is shut
 * down after each test and waits for any job still running.
 */
package com.lorladex.common.processcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.JobListenerSupport;

public class ProcessTriggerTest
{
    private Scheduler scheduler;
    /**
     * The count is one because each test schedules exactly one job; a second job would find the
     * latch already open.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * The scheduler's worker thread writes this field; the latch's countDown and await give the
     * happens-before ordering that makes the write visible to the test thread.
     */
    private JobExecutionException failure;

    @Before
    public void startScheduler() throws Exception
    {
        scheduler = new StdSchedulerFactory().getScheduler();
        // The listener is added before start so that it cannot miss a job that fires immediately.
        scheduler.getListenerManager().addJobListener(new JobListenerSupport()
        {
            public String getName()
            {
                return "observer";
            }

            public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException)
            {
                // Null when the job ends normally, so assertNull on this field means success.
                failure = jobException;
                done.countDown();
            }
        });
        scheduler.start();
    }

    @After
    public void stopScheduler() throws Exception
    {
        // With true, shutdown waits for running jobs to complete before returning.
        scheduler.shutdown(true);
    }

    private void fireOnce(ProcessControllerIfc controller) throws Exception
    {
        // The controller is passed to the job in its JobDataMap under the key "processController".
        JobDataMap data = new JobDataMap(Collections.singletonMap("processController", controller));
        scheduler.scheduleJob(JobBuilder.newJob(ProcessTrigger.class).usingJobData(data).build(),
                TriggerBuilder.newTrigger().startNow().build());
        // The wait is bounded to 10 seconds so that a job that never runs fails the test instead
        // of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void firingRunsTheProcess() throws Exception
    {
        SimpleProcessControllerTest.Recorder recorder = new SimpleProcessControllerTest.Recorder(null);
        fireOnce(SimpleProcessControllerTest.controller(recorder, "a", "b"));

        assertNull(failure);
        assertEquals(Arrays.asList("a", "b"), recorder.seen);
    }

    @Test
    public void failingProcessEndsInJobExecutionException() throws Exception
    {
        fireOnce(SimpleProcessControllerTest.controller(new SimpleProcessControllerTest.Recorder("a"), "a"));

        // The ProcessControllerException from the failed process is expected to arrive as the
        // cause of the JobExecutionException.
        assertEquals(ProcessControllerException.class, failure.getCause().getClass());
    }
}
