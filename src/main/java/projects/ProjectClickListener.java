package projects;

import android.view.View;

import models.Project;

import projectlist.ProjectListHost;

/** A product card's click, passed to the host of the card's list (kind 0, the only one). */
public final class ProjectClickListener implements View.OnClickListener {
    public final int kind;
    public final ProjectViewHolder holder;
    public final Project project;

    public ProjectClickListener(int kind, ProjectViewHolder holder, Project project) {
        this.kind = kind;
        this.holder = holder;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        ((ProjectListHost) holder.adapter.host).onProjectClick(project);
    }
}
