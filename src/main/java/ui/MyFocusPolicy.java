/*
 * Overrides focus traversal with registered component lists, each list forming its own closed
 * cycle. Forward and backward moves scan the lists in the order they were added and use the first
 * list that contains the component. Moving past the end wraps to the start and the reverse, so
 * focus never leaves a list. A component found in no list gives null.
 */
package ui;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.LayoutFocusTraversalPolicy;

class MyFocusPolicy extends LayoutFocusTraversalPolicy {
    //①タブ遷移する順番どおりにパーツを登録する
    private LinkedList<LinkedList<Component>> listlistComponent = new LinkedList<LinkedList<Component>>();

    /** 追加 */
    public void addList(LinkedList<Component> _listComponent) {
        // Order of calls matters: a component registered in two lists is only ever moved within
        // the earlier one.
        this.listlistComponent.add(_listComponent);
    }

    /** getComponentAfterの上書き */
    @Override
    public Component getComponentAfter (Container container, Component component) {
        Component move= null;
        Iterator<LinkedList<Component>> i= this.listlistComponent.iterator();
        // データごとのループ
        while(i.hasNext()) {
        	LinkedList<Component> listComponent= i.next();
        	int nIndex= listComponent.indexOf(component);
        	// 最後の場合、最初のものに戻す
        	if(nIndex == listComponent.size()-1) {
        		// For list [a, b, c], the component after c is a; a one-element list returns the
        		// same component.
        		move= listComponent.getFirst();
        		break;
        	}
        	else if(nIndex != -1) {
        		move= listComponent.get(nIndex+1);
        		break;
        	}
        }
        return move;
    }

    /** getComponentBeforeの上書き */
    @Override
    public Component getComponentBefore (Container container, Component component) {
        Component move= null;
        Iterator<LinkedList<Component>> i= this.listlistComponent.iterator();
        // データごとのループ
        while(i.hasNext()) {
        	LinkedList<Component> listComponent= i.next();
        	int nIndex= listComponent.indexOf(component);
        	// 最初の場合、最後のものに戻す
        	if(nIndex == 0) {
        		move= listComponent.getLast();
        		break;
        	}
        	else if(nIndex != -1) {
        		move= listComponent.get(nIndex-1);
        		break;
        	}
        }
        return move;
    }
}
