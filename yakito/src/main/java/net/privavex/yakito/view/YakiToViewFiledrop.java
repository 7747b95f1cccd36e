/*
 * Marks the view onto which files can be dropped (see FileDrop).
 */
package net.privavex.yakito.view;

public interface YakiToViewFiledrop {

}
