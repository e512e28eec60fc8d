/*
 * Feeds three work units through the library's process controller under a one-shot Quartz job,
 * then shows the failure path, then prints one SELECT built for the Oracle helper. main gets the
 * "processController" bean from the service context and gives it a generator and a per-unit
 * action. fireOnce hands the controller to ProcessTrigger through the job's data map. It then
 * blocks until a job listener reports that the job ran, whether or not it failed, and only then
 * shuts the scheduler down. fireOnce is called twice, once for each controller.
 */
import com.lorladex.common.context.BeanLocator;
import com.lorladex.common.data.JdbcUtilities;
import com.lorladex.common.processcontroller.ProcessControllerIfc;
import com.lorladex.common.processcontroller.ProcessTrigger;
import com.lorladex.common.processcontroller.SimpleProcessController;
import com.lorladex.common.processcontroller.WorkUnitIfc;
import com.lorladex.common.sql.SQLSelectStatement;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;

import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.JobListenerSupport;

/**
 * Runs the library's process controller under a Quartz trigger, then builds one SELECT.
 * Run after the build: java -cp "target/classes:target/dependency/*" example/Example.java
 */
public class Example
{
    /** A work unit that carries only its id. */
    static class Unit implements WorkUnitIfc
    {
        private String id;
        Unit(String id) { this.id = id; }
        /**
         * Targets and type are not kept: the getters return null and the setters drop their
         * argument, so only the id round-trips.
         */
        public Collection getTargets() { return null; }
        public void setTargets(Collection targets) { }
        public String getType() { return null; }
        public void setType(String type) { }
        public String getWorkUnitID() { return id; }
        public void setWorkUnitID(String workUnitID) { id = workUnitID; }
    }

    public static void main(String[] args) throws Exception
    {
        ProcessControllerIfc controller = (ProcessControllerIfc) BeanLocator.getServiceBean("processController");
        // The generator builds a new list of three units on each call.
        controller.setWorkUnitGenerator(() -> Arrays.asList(new Unit("unit-1"), new Unit("unit-2"), new Unit("unit-3")));
        // Runs once per unit and prints its id, so a good run prints "processed unit-1" through
        // "processed unit-3".
        controller.setWorkUnitController(unit -> System.out.println("processed " + unit.getWorkUnitID()));
        fireOnce(controller);

        // A controller with no generator fails: ProcessTrigger logs it at FATAL and rethrows.
        fireOnce(new SimpleProcessController());

        // Picks the helper by database product name. As JdbcUtilitiesTest shows, a helper once set
        // is kept, so a later call with another name does not replace it.
        JdbcUtilities.setJdbcHelperClass("Oracle");
        SQLSelectStatement select = new SQLSelectStatement();
        select.addTable("ORDERS", "o");
        select.addColumn("o", "ID");
        select.addQualifier("o", "STATUS", "'OPEN'");
        select.setMaximumMatches(10);
        System.out.println(select.getSQLString());
    }

    /** Schedules ProcessTrigger on a new Quartz scheduler, waits for it to fire once, shuts down. */
    static void fireOnce(ProcessControllerIfc controller) throws Exception
    {
        Scheduler scheduler = new StdSchedulerFactory().getScheduler();
        // The count is one because the trigger fires the job only once.
        CountDownLatch done = new CountDownLatch(1);
        // The listener is added before the scheduler starts and before the job is scheduled, so
        // the single run cannot happen unobserved.
        scheduler.getListenerManager().addJobListener(new JobListenerSupport()
        {
            public String getName() { return "example"; }

            // Quartz calls this after a job that completed and after one that threw; failure is
            // null only in the first case.
            public void jobWasExecuted(JobExecutionContext context, JobExecutionException failure)
            {
                System.out.println(failure == null ? "job done" : "job failed: " + failure);
                // Counting down on failure too is what lets await return for the controller that
                // has no generator.
                done.countDown();
            }
        });
        scheduler.start();
        JobDataMap data = new JobDataMap();
        // The job's data map is the only path by which the controller reaches ProcessTrigger here.
        data.put("processController", controller);
        scheduler.scheduleJob(JobBuilder.newJob(ProcessTrigger.class).usingJobData(data).build(),
                TriggerBuilder.newTrigger().startNow().build());
        done.await();
        // With true, shutdown waits for running jobs to finish, so the next fireOnce call starts
        // from a stopped scheduler.
        scheduler.shutdown(true);
    }
}
