package android.support.v4.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in under a shortened name: a Fragment of support library 28. Each lifecycle call of the
 * real Fragment is routed to the shortened method that subclasses override, whose default hands
 * back to the real one.
 */
public class j extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a_(savedInstanceState);
    }

    public void a_(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        s();
    }

    public void s() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        t();
    }

    public void t() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        u();
    }

    public void u() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        e(outState);
    }

    public void e(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        f(isVisibleToUser);
    }

    public void f(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public FragmentActivity j() {
        return getActivity();
    }

    public Context i() {
        return getContext();
    }

    public Resources k() {
        return getResources();
    }

    public boolean o() {
        return isAdded();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
