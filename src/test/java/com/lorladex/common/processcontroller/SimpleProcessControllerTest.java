/*
 * Tests SimpleProcessController with a work unit generator that makes one Unit per id and a
 * Recorder that logs each id it processes. The Recorder can also be made to fail on one chosen id.
 * The tests check that units run in generator order and that the first failure stops the run and
 * is wrapped in a ProcessControllerException. They also check that a missing generator or work
 * unit controller is reported by name. ProcessTriggerTest reuses Unit, Recorder and the controller
 * factory method.
 */
package com.lorladex.common.processcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class SimpleProcessControllerTest
{
    /** A work unit that carries only its id. */
    static class Unit implements WorkUnitIfc
    {
        private String id;
        private String type;
        private Collection targets;

        Unit(String id)
        {
            this.id = id;
        }

        public Collection getTargets() { return targets; }
        public void setTargets(Collection targets) { this.targets = targets; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getWorkUnitID() { return id; }
        public void setWorkUnitID(String workUnitID) { id = workUnitID; }
    }

    /** Records the ids it processes and fails on the one named. */
    static class Recorder implements WorkUnitControllerIfc
    {
        /**
         * Left package-visible so tests, including ProcessTriggerTest, can read the processing
         * order directly.
         */
        final List<String> seen = new ArrayList<String>();
        /**
         * When this is null, no unit fails, because equals(null) is false for any id that is not
         * null.
         */
        private final String failOn;

        Recorder(String failOn)
        {
            this.failOn = failOn;
        }

        public void process(WorkUnitIfc workUnit) throws WorkUnitControllerException
        {
            // The id is recorded before the failure check, so a failing unit still appears in
            // seen; firstFailureStopsTheRest relies on this.
            seen.add(workUnit.getWorkUnitID());
            if (workUnit.getWorkUnitID().equals(failOn))
            {
                throw new WorkUnitControllerException("cannot process " + failOn);
            }
        }
    }

    /**
     * The ids parameter is final so that the anonymous generator can capture it; each call to
     * generateWorkUnits builds a new list of Units in the order the ids were given.
     */
    static ProcessControllerIfc controller(Recorder recorder, final String... ids)
    {
        ProcessControllerIfc controller = new SimpleProcessController();
        controller.setWorkUnitController(recorder);
        controller.setWorkUnitGenerator(new WorkUnitGeneratorIfc()
        {
            public Collection generateWorkUnits()
            {
                List<WorkUnitIfc> units = new ArrayList<WorkUnitIfc>();
                for (String id : ids)
                {
                    units.add(new Unit(id));
                }
                return units;
            }
        });
        return controller;
    }

    @Test
    public void unitsRunInOrder() throws Exception
    {
        Recorder recorder = new Recorder(null);
        controller(recorder, "a", "b", "c").executeProcess();

        assertEquals(Arrays.asList("a", "b", "c"), recorder.seen);
    }

    @Test
    public void firstFailureStopsTheRest()
    {
        Recorder recorder = new Recorder("b");
        try
        {
            // Unit "b" throws, so "c" must never be processed; the next line fails the test if
            // executeProcess returns normally.
            controller(recorder, "a", "b", "c").executeProcess();
            fail();
        }
        catch (ProcessControllerException e)
        {
            assertEquals("unable to execute process", e.getMessage());
            // The work unit's exception is kept as the cause rather than discarded.
            assertEquals(WorkUnitControllerException.class, e.getCause().getClass());
        }
        assertEquals(Arrays.asList("a", "b"), recorder.seen);
    }

    @Test
    public void missingCollaboratorsAreNamed()
    {
        // The two checks run in order: with nothing set, the missing generator is reported; once a
        // generator that returns an empty list is set, the missing controller is still reported,
        // even though there are no units to process.
        SimpleProcessController controller = new SimpleProcessController();
        try
        {
            controller.executeProcess();
            fail();
        }
        catch (ProcessControllerException e)
        {
            assertEquals("workunit generator must not be null", e.getMessage());
        }
        controller.setWorkUnitGenerator(new WorkUnitGeneratorIfc()
        {
            public Collection generateWorkUnits()
            {
                return new ArrayList();
            }
        });
        try
        {
            controller.executeProcess();
            fail();
        }
        catch (ProcessControllerException e)
        {
            assertEquals("workunit controller must not be null", e.getMessage());
        }
    }
}
