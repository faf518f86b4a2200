/*
 * Runs one transition step. It looks up the current node, scans its lines in insertion order, and
 * returns the outcome of the first line whose action equals the requested one. Flow-id overloads
 * resolve the flow through the FlowContext, and Action overloads unpack their fields. All of these
 * end in the four-argument work method. Batch methods return one result per action, in list order,
 * either sequentially or on a caller-supplied ExecutorService.
 */
package com.gardelix.foolflow.engine;

import com.gardelix.foolflow.action.Action;
import com.gardelix.foolflow.action.ActionContext;
import com.gardelix.foolflow.action.ActionExecutor;
import com.gardelix.foolflow.action.ActionNotFoundException;
import com.gardelix.foolflow.action.ActionResult;
import com.gardelix.foolflow.action.DefaultActionResult;
import com.gardelix.foolflow.flow.Flow;
import com.gardelix.foolflow.flow.FlowContext;
import com.gardelix.foolflow.flow.Line;
import com.gardelix.foolflow.flow.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class DefaultFlowEngineImpl implements FlowEngine {


    /**
     * Used only by the flow-id overloads. The no-argument constructor leaves it null, so
     * setFlowContext must be called before those overloads are used.
     */
    private FlowContext flowContext;


    public DefaultFlowEngineImpl(FlowContext flowContext) {
        this.flowContext = flowContext;
    }

    public DefaultFlowEngineImpl() {
    }

    public FlowContext getFlowContext() {
        return flowContext;
    }

    public void setFlowContext(FlowContext flowContext) {
        this.flowContext = flowContext;
    }

    @Override
    public <S, A> ActionResult<S> work(Flow<S, A> flow, S currentNode, A action) {
        return work(flow, currentNode, action, null);
    }

    @Override
    public <S, A> ActionResult<S> work(Flow<S, A> flow, S currentNode, A action, ActionContext context) {
        // currentNode must be a node id in the flow, or getLines() throws a NullPointerException.
        Node from = flow.getNode(currentNode);
        List<Line> lines = from.getLines();
        if (null != lines && lines.size() > 0) {
            for (Line<S, A> line : lines) {
                // action must be non-null because equals is called on it. Only the first matching
                // line is used, so for example two lines with action "OK" always resolve to the
                // one added earlier.
                if (action.equals(line.getAction())) {
                    ActionExecutor actionExecutor = line.getActionExecutor();
                    // Can be null if the line's target id is not a node of this flow.
                    Node<S> target = flow.getNode(line.getTarget());
                    if (null != actionExecutor) {
                        // The executor builds the whole result, including status and target.
                        return actionExecutor.execute(context, from, target, line);
                    } else {
                        return DefaultActionResult.completed(context, target);
                    }
                }
            }
        }

        // The failure is returned, not thrown. A node with no lines ends here too.
        return DefaultActionResult.failed(context, new ActionNotFoundException(action.toString()));
    }


    @Override
    public <S, A> ActionResult work(String flowId, S currentNode, A action, ActionContext context) {
        // A flowId that is not registered gives a null flow, and the inner call then throws a
        // NullPointerException.
        return work(flowContext.getFlow(flowId), currentNode, action, context);
    }

    @Override
    public <S, A> ActionResult work(String flowId, S currentNode, A action) {
        return work(flowContext.getFlow(flowId), currentNode, action);
    }

    @Override
    public <S, A> ActionResult<S> work(Action<S, A> action) {
        return work(action.getFlow(), action.getFrom(), action.getAction(), action.getActionContext());
    }

    @Override
    public <S, A> List<ActionResult<S>> work(List<Action<S, A>> actions, ExecutorService workExecutor) {
        List<Callable<ActionResult<S>>> tasks = new ArrayList<>(actions.size());
        // Each task calls work(action) on the pool thread, so executors must tolerate concurrent
        // calls.
        actions.forEach(action -> tasks.add(() -> work(action)));
        List<Future<ActionResult<S>>> futures;
        try {
            // invokeAll waits for every task. It returns the futures in task order, which keeps
            // index i matched to actions.get(i).
            futures = workExecutor.invokeAll(tasks);
        } catch (InterruptedException e) {
            throw new RuntimeException("批量执行被终止", e);
        }
        // One result for each action, in the order of the list.
        List<ActionResult<S>> workResults = new ArrayList<>();
        for (int index = 0; index < actions.size(); index++) {
            try {
                // The first task that threw stops collection and raises a RuntimeException naming
                // that action. Results already gathered are discarded.
                workResults.add(futures.get(index).get());
            } catch (InterruptedException e) {

                String message = String.format("等待执行结果时报错,action: '%s'", actions.get(index).getAction());
                throw new RuntimeException(message, e);
            } catch (ExecutionException e) {
                String message = String.format("无法执行动作:action: '%s'", actions.get(index).getAction());
                throw new RuntimeException(message, e);
            }
        }

        return workResults;
    }

    @Override
    public <S, A> List<ActionResult<S>> work(List<Action<S, A>> actions) {
        // Same ordering as the pooled version, but runs on the calling thread; an empty list gives
        // an empty result.
        List<ActionResult<S>> workResults = new ArrayList<>();
        for (int index = 0; index < actions.size(); index++) {
            workResults.add(work(actions.get(index)));
        }
        return workResults;
    }
}
